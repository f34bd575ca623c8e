/*
 * Binds the sggs_row layout: eight text views under a LinearLayout root, one field each, all
 * non-null once built. inflate builds the tree and delegates to bind, which looks the eight ids up
 * in field order and throws if any is missing, so a layout change that drops or renames one of
 * these ids surfaces on the first bind.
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

public final class SggsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sggsAttributes;

  @NonNull
  public final TextView sggsEnglish;

  @NonNull
  public final TextView sggsGurmukhi;

  @NonNull
  public final TextView sggsHindi;

  @NonNull
  public final TextView sggsPunct;

  @NonNull
  public final TextView sggsRoman;

  @NonNull
  public final TextView sggsTeeka;

  @NonNull
  public final TextView sggsTrans;

  /**
   * The eight TextView parameters share one type, so their order must match the field order; a
   * swapped pair would compile and silently bind the wrong view to a field.
   */
  private SggsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView sggsAttributes,
      @NonNull TextView sggsEnglish, @NonNull TextView sggsGurmukhi, @NonNull TextView sggsHindi,
      @NonNull TextView sggsPunct, @NonNull TextView sggsRoman, @NonNull TextView sggsTeeka,
      @NonNull TextView sggsTrans) {
    this.rootView = rootView;
    this.sggsAttributes = sggsAttributes;
    this.sggsEnglish = sggsEnglish;
    this.sggsGurmukhi = sggsGurmukhi;
    this.sggsHindi = sggsHindi;
    this.sggsPunct = sggsPunct;
    this.sggsRoman = sggsRoman;
    this.sggsTeeka = sggsTeeka;
    this.sggsTrans = sggsTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SggsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SggsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching is done by the addView below so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sggs_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SggsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names the view that failed;
      // for example, with sggs_punct absent the four earlier views resolve and the message names
      // sggs_punct.
      id = R.id.sggs_attributes;
      TextView sggsAttributes = ViewBindings.findChildViewById(rootView, id);
      if (sggsAttributes == null) {
        break missingId;
      }

      id = R.id.sggs_english;
      TextView sggsEnglish = ViewBindings.findChildViewById(rootView, id);
      if (sggsEnglish == null) {
        break missingId;
      }

      id = R.id.sggs_gurmukhi;
      TextView sggsGurmukhi = ViewBindings.findChildViewById(rootView, id);
      if (sggsGurmukhi == null) {
        break missingId;
      }

      id = R.id.sggs_hindi;
      TextView sggsHindi = ViewBindings.findChildViewById(rootView, id);
      if (sggsHindi == null) {
        break missingId;
      }

      id = R.id.sggs_punct;
      TextView sggsPunct = ViewBindings.findChildViewById(rootView, id);
      if (sggsPunct == null) {
        break missingId;
      }

      id = R.id.sggs_roman;
      TextView sggsRoman = ViewBindings.findChildViewById(rootView, id);
      if (sggsRoman == null) {
        break missingId;
      }

      id = R.id.sggs_teeka;
      TextView sggsTeeka = ViewBindings.findChildViewById(rootView, id);
      if (sggsTeeka == null) {
        break missingId;
      }

      id = R.id.sggs_trans;
      TextView sggsTrans = ViewBindings.findChildViewById(rootView, id);
      if (sggsTrans == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is another type.
      return new SggsRowBinding((LinearLayout) rootView, sggsAttributes, sggsEnglish, sggsGurmukhi,
          sggsHindi, sggsPunct, sggsRoman, sggsTeeka, sggsTrans);
    }
    // Runs only after a break; the NullPointerException carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
