/*
 * Binds one audio_item_ layout into typed fields: a LinearLayout root holding a
 * SelectableRoundedImageView, a text view and an ImageView. bind takes the root itself as
 * layout_2, then looks up logo, nameEng and playy in that order. It throws a NullPointerException
 * naming the first id it cannot find. inflate builds the tree with an optional parent and always
 * finishes in bind.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;

import pelviren.granth.audios.R;

public final class AudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final SelectableRoundedImageView logo;

  @NonNull
  public final TextView nameEng;

  @NonNull
  public final ImageView playy;

  private AudioItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout2,
      @NonNull SelectableRoundedImageView logo, @NonNull TextView nameEng,
      @NonNull ImageView playy) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.logo = logo;
    this.nameEng = nameEng;
    this.playy = playy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name audio_item_ ends in an underscore, and the layout file must carry that
    // exact name. Inflating with parent but attach false returns the item root itself, which is
    // what the binding stores.
    View root = inflater.inflate(R.layout.audio_item_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken before any lookup, so id is still unassigned here. That is harmless because only the
      // later lookups can break out of the block, and each sets id first.
      LinearLayout layout_ = (LinearLayout) rootView;

      id = R.id.logo;
      SelectableRoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nameEng;
      TextView nameEng = ViewBindings.findChildViewById(rootView, id);
      if (nameEng == null) {
        break missingId;
      }

      id = R.id.playy;
      ImageView playy = ViewBindings.findChildViewById(rootView, id);
      if (playy == null) {
        break missingId;
      }

      return new AudioItemBinding((LinearLayout) rootView, layout_, logo, nameEng, playy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
