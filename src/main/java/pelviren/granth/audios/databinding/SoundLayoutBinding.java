/*
 * Binds the sound_layout tree: a seek bar and two image buttons, plus the LinearLayout root, which
 * is exposed twice, through getRoot and as layerSound. bind resolves discrete_seekbar, volume_down
 * and volume_up in that order and throws naming the first that is absent.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class SoundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar discreteSeekbar;

  /**
   * Holds the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layerSound;

  @NonNull
  public final ImageButton volumeDown;

  @NonNull
  public final ImageButton volumeUp;

  private SoundLayoutBinding(@NonNull LinearLayout rootView, @NonNull SeekBar discreteSeekbar,
      @NonNull LinearLayout layerSound, @NonNull ImageButton volumeDown,
      @NonNull ImageButton volumeUp) {
    this.rootView = rootView;
    this.discreteSeekbar = discreteSeekbar;
    this.layerSound = layerSound;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, then an optional addView; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.sound_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.discrete_seekbar;
      SeekBar discreteSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (discreteSeekbar == null) {
        break missingId;
      }

      // The root itself plays this role, so no lookup is made and this assignment cannot break
      // out; only the cast can fail.
      LinearLayout layerSound = (LinearLayout) rootView;

      // Example: if the seek bar is found but volume_down is absent, id becomes R.id.volume_down,
      // the block exits and volume_up is never searched.
      id = R.id.volume_down;
      ImageButton volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageButton volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      return new SoundLayoutBinding((LinearLayout) rootView, discreteSeekbar, layerSound,
          volumeDown, volumeUp);
    }
    // getResourceName expands the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
