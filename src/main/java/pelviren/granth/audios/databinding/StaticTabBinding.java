/*
 * Binds the static_tab layout, holding a FrameLayout found by id and the LinearLayout root,
 * exposed both through getRoot and as staticLayout. bind makes a single lookup, so
 * fragmentcontainer1 is the only id whose absence can raise the missing-view error.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class StaticTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentcontainer1;

  @NonNull
  public final LinearLayout staticLayout;

  private StaticTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentcontainer1, @NonNull LinearLayout staticLayout) {
    this.rootView = rootView;
    this.fragmentcontainer1 = fragmentcontainer1;
    this.staticLayout = staticLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps the root, not the parent, as the
    // view given to bind.
    View root = inflater.inflate(R.layout.static_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If no child carries fragmentcontainer1, id keeps this value and the message after the
      // block names it.
      id = R.id.fragmentcontainer1;
      FrameLayout fragmentcontainer1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentcontainer1 == null) {
        break missingId;
      }

      // No lookup: the root is reused as staticLayout, cast the same way as in the constructor
      // call below.
      LinearLayout staticLayout = (LinearLayout) rootView;

      return new StaticTabBinding((LinearLayout) rootView, fragmentcontainer1, staticLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
