/*
 * Wraps the activity_yes_download layout, whose only bound view is its LinearLayout root. As a
 * result, bind performs no child lookups and cannot fail for a missing id.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pelviren.granth.audios.R;

public final class ActivityYesDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityYesDownloadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYesDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yes_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYesDownloadBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with a NullPointerException whose message is just
    // "rootView". A non-null root of another type fails instead at the LinearLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityYesDownloadBinding((LinearLayout) rootView);
  }
}
