/*
 * Binds the views of the back_popup layout, two buttons and two text views under a LinearLayout
 * root, to final public fields. inflate ends in bind, which looks the views up in order. bind
 * returns an instance only when all four are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class BackPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button minimize;

  @NonNull
  public final TextView playText;

  /**
   * Holds the view with id play_text, while playText holds play_text_, so the field names and the
   * id names do not line up one to one; check the id before swapping uses of the two fields.
   */
  @NonNull
  public final TextView playText1;

  @NonNull
  public final Button stop;

  private BackPopupBinding(@NonNull LinearLayout rootView, @NonNull Button minimize,
      @NonNull TextView playText, @NonNull TextView playText1, @NonNull Button stop) {
    this.rootView = rootView;
    this.minimize = minimize;
    this.playText = playText;
    this.playText1 = playText1;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.back_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackPopupBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path reports the first view not found, in the
    // order minimize, play_text_, play_text, stop.
    int id;
    missingId: {
      id = R.id.minimize;
      Button minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.play_text_;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.play_text;
      TextView playText1 = ViewBindings.findChildViewById(rootView, id);
      if (playText1 == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      return new BackPopupBinding((LinearLayout) rootView, minimize, playText, playText1, stop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
