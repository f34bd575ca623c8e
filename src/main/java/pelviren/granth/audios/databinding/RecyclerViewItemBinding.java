/*
 * Wraps the recycler_view_item layout, whose root is a YouTubePlayerView with no child views
 * looked up. The same player view is exposed through both getRoot and the youtubePlayerView field.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import pelviren.granth.audios.R;

public final class RecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final YouTubePlayerView rootView;

  /**
   * Same object as rootView, because bind does no child lookup and passes the root for both.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private RecyclerViewItemBinding(@NonNull YouTubePlayerView rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public YouTubePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params. Attaching is left to the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null view would yield
    // a binding with no player.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a YouTubePlayerView.
    YouTubePlayerView youtubePlayerView = (YouTubePlayerView) rootView;
    return new RecyclerViewItemBinding((YouTubePlayerView) rootView, youtubePlayerView);
  }
}
