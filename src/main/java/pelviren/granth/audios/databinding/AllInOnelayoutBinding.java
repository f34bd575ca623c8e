/*
 * Binds all_in_onelayout, a LinearLayout root holding seven text views, into typed fields so
 * callers can set each text directly. bind resolves the seven text views by id in field order and
 * throws a NullPointerException naming the first missing one. The layout_2 field is not searched:
 * it is the root itself, so layout_2 and getRoot return the same LinearLayout. inflate always
 * hands its tree to bind, and every reference is final after construction.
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

public final class AllInOnelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView englishPankti;

  @NonNull
  public final TextView englishTranslation;

  @NonNull
  public final TextView hindiPankti;

  @NonNull
  public final TextView larivarPankti;

  /**
   * Holds the same object as rootView, assigned in bind from the cast root rather than found by
   * id.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView punjabiPankti;

  @NonNull
  public final TextView punjabiTranslation;

  @NonNull
  public final TextView spanishTranslation;

  /**
   * Argument order must match bind's call exactly. All eight views after the root are positional
   * and seven share the TextView type, so swapping two TextView arguments would compile but bind
   * the wrong views.
   */
  private AllInOnelayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView englishPankti,
      @NonNull TextView englishTranslation, @NonNull TextView hindiPankti,
      @NonNull TextView larivarPankti, @NonNull LinearLayout layout2,
      @NonNull TextView punjabiPankti, @NonNull TextView punjabiTranslation,
      @NonNull TextView spanishTranslation) {
    this.rootView = rootView;
    this.englishPankti = englishPankti;
    this.englishTranslation = englishTranslation;
    this.hindiPankti = hindiPankti;
    this.larivarPankti = larivarPankti;
    this.layout_2 = layout2;
    this.punjabiPankti = punjabiPankti;
    this.punjabiTranslation = punjabiTranslation;
    this.spanishTranslation = spanishTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllInOnelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllInOnelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_in_onelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllInOnelayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.englishPankti;
      TextView englishPankti = ViewBindings.findChildViewById(rootView, id);
      if (englishPankti == null) {
        break missingId;
      }

      id = R.id.englishTranslation;
      TextView englishTranslation = ViewBindings.findChildViewById(rootView, id);
      if (englishTranslation == null) {
        break missingId;
      }

      id = R.id.hindiPankti;
      TextView hindiPankti = ViewBindings.findChildViewById(rootView, id);
      if (hindiPankti == null) {
        break missingId;
      }

      id = R.id.larivarPankti;
      TextView larivarPankti = ViewBindings.findChildViewById(rootView, id);
      if (larivarPankti == null) {
        break missingId;
      }

      // The root stands in for layout_2 without a lookup, so id keeps R.id.larivarPankti until the
      // next assignment. A failure on this line can only be a ClassCastException, never the
      // missing-view exception.
      LinearLayout layout_ = (LinearLayout) rootView;

      id = R.id.punjabiPankti;
      TextView punjabiPankti = ViewBindings.findChildViewById(rootView, id);
      if (punjabiPankti == null) {
        break missingId;
      }

      id = R.id.punjabiTranslation;
      TextView punjabiTranslation = ViewBindings.findChildViewById(rootView, id);
      if (punjabiTranslation == null) {
        break missingId;
      }

      id = R.id.spanishTranslation;
      TextView spanishTranslation = ViewBindings.findChildViewById(rootView, id);
      if (spanishTranslation == null) {
        break missingId;
      }

      return new AllInOnelayoutBinding((LinearLayout) rootView, englishPankti, englishTranslation,
          hindiPankti, larivarPankti, layout_, punjabiPankti, punjabiTranslation,
          spanishTranslation);
    }
    // For example, if the first four text views are found but punjabiTranslation is not, id equals
    // R.id.punjabiTranslation here and spanishTranslation is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
