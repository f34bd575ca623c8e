/*
 * Gives typed access to the activity_video_list layout: a LinearLayout root containing a
 * RelativeLayout, a RecyclerView and an AdvancedWebView from the im.delight library. inflate
 * creates the tree and always delegates to bind. bind resolves all three children in that order
 * and returns a binding only when each is present. The fields are final and public, so a caller
 * can hold them for as long as it keeps the binding.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull RecyclerView recyclerView,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.recyclerView = recyclerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attach is false so the root, not parent,
    // comes back, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The RelativeLayout is looked up under the activity_main id, which differs from its field
      // name activityMain. Renaming the id in the layout means changing it here too.
      id = R.id.activity_main;
      RelativeLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityVideoListBinding((LinearLayout) rootView, activityMain, recyclerView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
