/*
 * Binds the icon_title layout, a LinearLayout root containing a rounded image, an image view and a
 * text, to final public fields, and exposes the root a second time as layout_2. bind casts the
 * root, then looks up logo, playy and text in that order. It throws a NullPointerException naming
 * the first one that is absent. Both inflate methods end in bind.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;

import pelviren.granth.audios.R;

public final class IconTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final SelectableRoundedImageView logo;

  @NonNull
  public final ImageView playy;

  @NonNull
  public final TextView text;

  private IconTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull SelectableRoundedImageView logo, @NonNull ImageView playy, @NonNull TextView text) {
    this.rootView = rootView;
    this.layout_2 = layout;
    this.logo = logo;
    this.playy = playy;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts;
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is exposed as layout_2.
      LinearLayout layout = (LinearLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException even when every view is present.
      id = R.id.logo;
      SelectableRoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.playy;
      ImageView playy = ViewBindings.findChildViewById(rootView, id);
      if (playy == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IconTitleBinding((LinearLayout) rootView, layout, logo, playy, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
