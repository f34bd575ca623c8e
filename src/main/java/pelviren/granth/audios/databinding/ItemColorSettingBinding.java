/*
 * Gives typed access to the views of the item_color_setting layout, whose root is a CardView
 * holding two LinearLayouts and a TextView. Callers either inflate the layout with one of the
 * inflate methods or wrap a view that is already inflated with bind. Both paths end in bind, which
 * looks up each child by id and either builds the instance or throws if a child is missing.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class ItemColorSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout colorBox;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  private ItemColorSettingBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout colorBox, @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorBox = colorBox;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done below. So when attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_color_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first child not
    // found, which the error below names.
    missingId: {
      // Throws ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.colorBox;
      LinearLayout colorBox = ViewBindings.findChildViewById(rootView, id);
      if (colorBox == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemColorSettingBinding((CardView) rootView, cardView, colorBox, layout, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
