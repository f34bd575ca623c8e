/*
 * Binds the download_app layout, a LinearLayout root with a button and a nested LinearLayout, to
 * final public fields. bind finds downbutton, then downlayout, and throws a NullPointerException
 * naming the first one that is absent. The inflate methods inflate the layout and hand its root to
 * bind.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class DownloadAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downbutton;

  @NonNull
  public final LinearLayout downlayout;

  private DownloadAppBinding(@NonNull LinearLayout rootView, @NonNull Button downbutton,
      @NonNull LinearLayout downlayout) {
    this.rootView = rootView;
    this.downbutton = downbutton;
    this.downlayout = downlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root that bind expects; passing
    // true would return parent instead.
    View root = inflater.inflate(R.layout.download_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downbutton;
      Button downbutton = ViewBindings.findChildViewById(rootView, id);
      if (downbutton == null) {
        break missingId;
      }

      id = R.id.downlayout;
      LinearLayout downlayout = ViewBindings.findChildViewById(rootView, id);
      if (downlayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new DownloadAppBinding((LinearLayout) rootView, downbutton, downlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
