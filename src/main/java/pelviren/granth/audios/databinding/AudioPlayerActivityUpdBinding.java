/*
 * Binds the views of the audio_player_activity_upd layout to typed public fields, so callers reach
 * the player controls, donation views and ad banner without looking each one up by id. Callers
 * either inflate the layout through an inflate method, which always ends in bind, or pass an
 * already inflated root to bind directly. bind resolves every required view in a fixed order and
 * either returns a fully populated instance or throws. Because the private constructor is called
 * only from bind, after every check has passed, a constructed binding never holds a null view.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import pelviren.granth.audios.R;

public final class AudioPlayerActivityUpdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; typed as FrameLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout audioPlayerControlsContainer;

  @NonNull
  public final TextView audioPlayerDuration;

  @NonNull
  public final ImageView audioPlayerImage;

  @NonNull
  public final ProgressBar audioPlayerLoading;

  @NonNull
  public final ImageButton audioPlayerNext;

  @NonNull
  public final ImageButton audioPlayerPlayPause;

  @NonNull
  public final TextView audioPlayerPosition;

  @NonNull
  public final ImageButton audioPlayerPrevious;

  @NonNull
  public final SeekBar audioPlayerSeek;

  @NonNull
  public final Button donateButton;

  @NonNull
  public final LinearLayout donationLayout;

  @NonNull
  public final TextView donationMessage;

  @NonNull
  public final LinearLayout playLa;

  /**
   * Called only from bind once every lookup has succeeded, so each argument is non-null; the
   * parameter order matches the lookup order in bind.
   */
  private AudioPlayerActivityUpdBinding(@NonNull FrameLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout audioPlayerControlsContainer, @NonNull TextView audioPlayerDuration,
      @NonNull ImageView audioPlayerImage, @NonNull ProgressBar audioPlayerLoading,
      @NonNull ImageButton audioPlayerNext, @NonNull ImageButton audioPlayerPlayPause,
      @NonNull TextView audioPlayerPosition, @NonNull ImageButton audioPlayerPrevious,
      @NonNull SeekBar audioPlayerSeek, @NonNull Button donateButton,
      @NonNull LinearLayout donationLayout, @NonNull TextView donationMessage,
      @NonNull LinearLayout playLa) {
    this.rootView = rootView;
    this.adView = adView;
    this.audioPlayerControlsContainer = audioPlayerControlsContainer;
    this.audioPlayerDuration = audioPlayerDuration;
    this.audioPlayerImage = audioPlayerImage;
    this.audioPlayerLoading = audioPlayerLoading;
    this.audioPlayerNext = audioPlayerNext;
    this.audioPlayerPlayPause = audioPlayerPlayPause;
    this.audioPlayerPosition = audioPlayerPosition;
    this.audioPlayerPrevious = audioPlayerPrevious;
    this.audioPlayerSeek = audioPlayerSeek;
    this.donateButton = donateButton;
    this.donationLayout = donationLayout;
    this.donationMessage = donationMessage;
    this.playLa = playLa;
  }

  /**
   * Returns the same view that bind received, which the caller attaches or shows itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static AudioPlayerActivityUpdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerActivityUpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it;
    // attachToRoot is always false, so the call returns the layout root rather than parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.audio_player_activity_upd, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerActivityUpdBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after a break id still holds the first view that
    // was not found. For example, if audio_player_duration and audio_player_seek are both absent,
    // the message names audio_player_duration because it is checked earlier.
    int id;
    // The labeled block gives every failed lookup one shared exit: a break skips the return and
    // lands on the error path after the block.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.audio_player_controls_container;
      LinearLayout audioPlayerControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerControlsContainer == null) {
        break missingId;
      }

      id = R.id.audio_player_duration;
      TextView audioPlayerDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerDuration == null) {
        break missingId;
      }

      id = R.id.audio_player_image;
      ImageView audioPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerImage == null) {
        break missingId;
      }

      id = R.id.audio_player_loading;
      ProgressBar audioPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerLoading == null) {
        break missingId;
      }

      id = R.id.audio_player_next;
      ImageButton audioPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerNext == null) {
        break missingId;
      }

      id = R.id.audio_player_play_pause;
      ImageButton audioPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.audio_player_position;
      TextView audioPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerPosition == null) {
        break missingId;
      }

      id = R.id.audio_player_previous;
      ImageButton audioPlayerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.audio_player_seek;
      SeekBar audioPlayerSeek = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerSeek == null) {
        break missingId;
      }

      id = R.id.donateButton;
      Button donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.donationLayout;
      LinearLayout donationLayout = ViewBindings.findChildViewById(rootView, id);
      if (donationLayout == null) {
        break missingId;
      }

      id = R.id.donationMessage;
      TextView donationMessage = ViewBindings.findChildViewById(rootView, id);
      if (donationMessage == null) {
        break missingId;
      }

      id = R.id.playLa;
      LinearLayout playLa = ViewBindings.findChildViewById(rootView, id);
      if (playLa == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their view; the cast throws a
      // ClassCastException if the root is not a FrameLayout.
      return new AudioPlayerActivityUpdBinding((FrameLayout) rootView, adView,
          audioPlayerControlsContainer, audioPlayerDuration, audioPlayerImage, audioPlayerLoading,
          audioPlayerNext, audioPlayerPlayPause, audioPlayerPosition, audioPlayerPrevious,
          audioPlayerSeek, donateButton, donationLayout, donationMessage, playLa);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
