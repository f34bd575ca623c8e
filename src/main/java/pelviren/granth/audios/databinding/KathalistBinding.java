/*
 * Wraps the kathalist layout, a FrameLayout root containing a RecyclerView. Both inflate methods
 * end in bind. bind looks up that one child by id and throws with its resource name if it is
 * absent.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class KathalistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, so it is a child view and never the FrameLayout itself.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private KathalistBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KathalistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the view comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KathalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, and attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.kathalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KathalistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a FrameLayout throws
      // ClassCastException only once the child has been found.
      return new KathalistBinding((FrameLayout) rootView, recyclerView);
    }
    // Runs only when the lookup returned null, and turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
