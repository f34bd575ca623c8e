/*
 * Wraps one inflated yt_video_sakhi_item layout, whose root is a CardView, and keeps direct
 * references to four child views so callers skip repeated lookups. Both inflate overloads end in
 * bind, which finds each child by ID and either builds the binding or throws an exception naming
 * the first ID it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class YtVideoSakhiItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameEng;

  @NonNull
  public final ImageView play;

  private YtVideoSakhiItemBinding(@NonNull CardView rootView, @NonNull LinearLayout layout2,
      @NonNull ImageView logo, @NonNull TextView nameEng, @NonNull ImageView play) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.logo = logo;
    this.nameEng = nameEng;
    this.play = play;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YtVideoSakhiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtVideoSakhiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, then adds the view
    // only when asked; bind runs in both cases.
    View root = inflater.inflate(R.layout.yt_video_sakhi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtVideoSakhiItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before checking, so breaking out of this labeled block leaves
    // id naming the first missing view; a layout lacking play but having the other three reports
    // R.id.play.
    missingId: {
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nameEng;
      TextView nameEng = ViewBindings.findChildViewById(rootView, id);
      if (nameEng == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a CardView, and getRoot returns this same
      // view.
      return new YtVideoSakhiItemBinding((CardView) rootView, layout2, logo, nameEng, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
