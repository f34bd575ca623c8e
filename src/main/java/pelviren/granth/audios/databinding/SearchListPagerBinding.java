/*
 * Exposes the search_list_pager layout as typed fields: two image views, a view pager and the
 * frame at the root. bind checks next_, prev_ and viewpager_search in that order, and the first
 * one missing ends the lookups and raises an exception naming its resource.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import pelviren.granth.audios.R;

public final class SearchListPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final FrameLayout searchPagerLayout;

  @NonNull
  public final ViewPager viewpagerSearch;

  private SearchListPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView next,
      @NonNull ImageView prev, @NonNull FrameLayout searchPagerLayout,
      @NonNull ViewPager viewpagerSearch) {
    this.rootView = rootView;
    this.next = next;
    this.prev = prev;
    this.searchPagerLayout = searchPagerLayout;
    this.viewpagerSearch = viewpagerSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list_pager, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.next_;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev_;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // No lookup here: the root itself is used as searchPagerLayout, so this field and getRoot
      // return the same FrameLayout and this step cannot break out.
      FrameLayout searchPagerLayout = (FrameLayout) rootView;

      // Example: if next_ and prev_ resolve but the pager is missing, id now holds
      // R.id.viewpager_search and the exception text ends with that resource's name.
      id = R.id.viewpager_search;
      ViewPager viewpagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSearch == null) {
        break missingId;
      }

      return new SearchListPagerBinding((FrameLayout) rootView, next, prev, searchPagerLayout,
          viewpagerSearch);
    }
    // Reached only by a break; getResourceName turns the int id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
