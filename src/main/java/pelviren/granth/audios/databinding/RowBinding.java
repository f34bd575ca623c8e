/*
 * Gives typed access to the views of the row layout: either inflate overload builds the view tree
 * and hands it to bind, which finds the one required text view under the root and wraps both in an
 * instance, throwing if that view is absent.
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

import pelviren.granth.audios.R;

public final class RowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotext;

  private RowBinding(@NonNull LinearLayout rootView, @NonNull TextView gotext) {
    this.rootView = rootView;
    this.gotext = gotext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use parent for the root's layout
    // parameters; attaching, when asked, happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gotext;
      TextView gotext = ViewBindings.findChildViewById(rootView, id);
      // A null lookup leaves id holding this view's id, so the message below names gotext.
      if (gotext == null) {
        break missingId;
      }

      return new RowBinding((LinearLayout) rootView, gotext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
