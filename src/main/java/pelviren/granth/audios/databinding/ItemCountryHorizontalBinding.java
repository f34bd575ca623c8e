/*
 * Wraps the item_country_horizontal layout, a lone TextView root, so bind needs no id lookups and
 * the instance holds nothing but that root.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pelviren.granth.audios.R;

public final class ItemCountryHorizontalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCountryHorizontalBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated without layout params from any parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; instead the root is added to parent by hand
    // below.
    View root = inflater.inflate(R.layout.item_country_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryHorizontalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    return new ItemCountryHorizontalBinding((TextView) rootView);
  }
}
