/*
 * Binds the simple_text_item layout, a RelativeLayout root with one text view, so callers reach
 * that text view as simpleTextTextView instead of looking it up. inflate and bind both return a
 * fully resolved instance or throw.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class SimpleTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView simpleTextTextView;

  private SimpleTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView simpleTextTextView) {
    this.rootView = rootView;
    this.simpleTextTextView = simpleTextTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when asked, so the returned binding
    // always wraps the item's own RelativeLayout.
    View root = inflater.inflate(R.layout.simple_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.simple_text_text_view;
      TextView simpleTextTextView = ViewBindings.findChildViewById(rootView, id);
      // A missing simple_text_text_view breaks out with id still holding its value, and the code
      // after the block throws with that name.
      if (simpleTextTextView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout.
      return new SimpleTextItemBinding((RelativeLayout) rootView, simpleTextTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
