/*
 * Gives typed access to the katha_item layout: a LinearLayout root containing a
 * SelectableRoundedImageView and a TextView. inflate builds the view tree and hands it to bind.
 * bind looks up the two children by id in order and either builds the binding or throws, naming
 * the first missing one.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;

import pelviren.granth.audios.R;

public final class KathaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, exposed a second time under this name rather than found as a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SelectableRoundedImageView logo;

  @NonNull
  public final TextView text;

  private KathaItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull SelectableRoundedImageView logo, @NonNull TextView text) {
    this.rootView = rootView;
    this.layout = layout;
    this.logo = logo;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KathaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KathaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the addView call below, not in the inflater, so a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.katha_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KathaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout needs no id lookup; the root is cast directly, throwing ClassCastException if it is
      // not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      // id is kept current so the error after the block can name whichever lookup came back null.
      id = R.id.logo;
      SelectableRoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new KathaItemBinding((LinearLayout) rootView, layout, logo, text);
    }
    // Reached only through a break, so id holds logo or text, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
