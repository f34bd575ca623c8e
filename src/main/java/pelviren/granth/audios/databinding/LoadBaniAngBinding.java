/*
 * Gives typed access to the twenty child views of the load_bani_ang layout under a FrameLayout
 * root. These are text views, image views, a seek bar, a progress bar, a checkbox, a card, several
 * containers and a RecyclerView. Callers get an instance through inflate, which builds the view
 * tree, or through bind, which wraps a tree already built; inflate ends in bind. bind looks the
 * children up by id one after another and stops at the first that is absent. So an instance always
 * holds all twenty views, or it is never created.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class LoadBaniAngBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; its twenty children are kept in the public fields below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView angPlayingTextview;

  /**
   * A FrameLayout found under the root. It is a different view from the root, even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout audioPlayerControlsContainer;

  @NonNull
  public final TextView audioPlayerDuration;

  @NonNull
  public final ProgressBar audioPlayerLoading;

  @NonNull
  public final ImageView audioPlayerNext;

  @NonNull
  public final ImageView audioPlayerPlayPause;

  @NonNull
  public final TextView audioPlayerPosition;

  @NonNull
  public final ImageView audioPlayerPrevious;

  @NonNull
  public final SeekBar audioPlayerSeek;

  @NonNull
  public final ImageView btnClosePanel;

  @NonNull
  public final CheckBox checkboxRefresh;

  /**
   * Another FrameLayout child, looked up by the id frame; it is not the root.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout gotoNextPrev;

  @NonNull
  public final CardView material;

  @NonNull
  public final ImageView nextGo;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout playLa;

  @NonNull
  public final ImageView prevGo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textAngDisplayed;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which passes
   * each view only after checking it is non-null. The argument order follows the field order.
   */
  private LoadBaniAngBinding(@NonNull FrameLayout rootView, @NonNull TextView angPlayingTextview,
      @NonNull FrameLayout audioPlayerControlsContainer, @NonNull TextView audioPlayerDuration,
      @NonNull ProgressBar audioPlayerLoading, @NonNull ImageView audioPlayerNext,
      @NonNull ImageView audioPlayerPlayPause, @NonNull TextView audioPlayerPosition,
      @NonNull ImageView audioPlayerPrevious, @NonNull SeekBar audioPlayerSeek,
      @NonNull ImageView btnClosePanel, @NonNull CheckBox checkboxRefresh,
      @NonNull FrameLayout frame, @NonNull LinearLayout gotoNextPrev, @NonNull CardView material,
      @NonNull ImageView nextGo, @NonNull LinearLayout panelLayout, @NonNull LinearLayout playLa,
      @NonNull ImageView prevGo, @NonNull RecyclerView recyclerview,
      @NonNull TextView textAngDisplayed) {
    this.rootView = rootView;
    this.angPlayingTextview = angPlayingTextview;
    this.audioPlayerControlsContainer = audioPlayerControlsContainer;
    this.audioPlayerDuration = audioPlayerDuration;
    this.audioPlayerLoading = audioPlayerLoading;
    this.audioPlayerNext = audioPlayerNext;
    this.audioPlayerPlayPause = audioPlayerPlayPause;
    this.audioPlayerPosition = audioPlayerPosition;
    this.audioPlayerPrevious = audioPlayerPrevious;
    this.audioPlayerSeek = audioPlayerSeek;
    this.btnClosePanel = btnClosePanel;
    this.checkboxRefresh = checkboxRefresh;
    this.frame = frame;
    this.gotoNextPrev = gotoNextPrev;
    this.material = material;
    this.nextGo = nextGo;
    this.panelLayout = panelLayout;
    this.playLa = playLa;
    this.prevGo = prevGo;
    this.recyclerview = recyclerview;
    this.textAngDisplayed = textAngDisplayed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadBaniAngBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadBaniAngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the view is added below,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.load_bani_ang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadBaniAngBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The lookups run in field order. If both audio_player_seek and recyclerview are absent, the
    // break comes at audio_player_seek and the message names it, so the later checks are never
    // reached.
    missingId: {
      id = R.id.angPlayingTextview;
      TextView angPlayingTextview = ViewBindings.findChildViewById(rootView, id);
      if (angPlayingTextview == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase while every field name is camelCase, so each lookup
      // must use the id exactly as it is declared in R.id.
      id = R.id.audio_player_controls_container;
      FrameLayout audioPlayerControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerControlsContainer == null) {
        break missingId;
      }

      id = R.id.audio_player_duration;
      TextView audioPlayerDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerDuration == null) {
        break missingId;
      }

      id = R.id.audio_player_loading;
      ProgressBar audioPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerLoading == null) {
        break missingId;
      }

      id = R.id.audio_player_next;
      ImageView audioPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerNext == null) {
        break missingId;
      }

      id = R.id.audio_player_play_pause;
      ImageView audioPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.audio_player_position;
      TextView audioPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerPosition == null) {
        break missingId;
      }

      id = R.id.audio_player_previous;
      ImageView audioPlayerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.audio_player_seek;
      SeekBar audioPlayerSeek = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerSeek == null) {
        break missingId;
      }

      id = R.id.btn_close_panel;
      ImageView btnClosePanel = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePanel == null) {
        break missingId;
      }

      id = R.id.checkboxRefresh;
      CheckBox checkboxRefresh = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRefresh == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.gotoNextPrev;
      LinearLayout gotoNextPrev = ViewBindings.findChildViewById(rootView, id);
      if (gotoNextPrev == null) {
        break missingId;
      }

      id = R.id.material;
      CardView material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.nextGo;
      ImageView nextGo = ViewBindings.findChildViewById(rootView, id);
      if (nextGo == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.playLa;
      LinearLayout playLa = ViewBindings.findChildViewById(rootView, id);
      if (playLa == null) {
        break missingId;
      }

      id = R.id.prevGo;
      ImageView prevGo = ViewBindings.findChildViewById(rootView, id);
      if (prevGo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textAngDisplayed;
      TextView textAngDisplayed = ViewBindings.findChildViewById(rootView, id);
      if (textAngDisplayed == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty lookups, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view error.
      return new LoadBaniAngBinding((FrameLayout) rootView, angPlayingTextview,
          audioPlayerControlsContainer, audioPlayerDuration, audioPlayerLoading, audioPlayerNext,
          audioPlayerPlayPause, audioPlayerPosition, audioPlayerPrevious, audioPlayerSeek,
          btnClosePanel, checkboxRefresh, frame, gotoNextPrev, material, nextGo, panelLayout,
          playLa, prevGo, recyclerview, textAngDisplayed);
    }
    // getResourceName gives the package:type/name form of the failing id. The exception thrown is
    // a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
