/*
 * Wraps the search_new layout in one object of final fields: a text field, two buttons, five
 * spinners, three text labels, four image views and two relative layouts. inflate builds the tree
 * and passes its root to bind, and bind resolves all seventeen child views in the order of the
 * field list, constructing the binding only when every one is present. The constructor is private,
 * so bind is the only way an instance is made.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class SearchNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view passed to bind, not a separate
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advancedCheck;

  @NonNull
  public final ImageView advancedChecktick;

  @NonNull
  public final RelativeLayout advancedchecking;

  @NonNull
  public final TextView chooseLangTxt;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView criteriaTxt;

  @NonNull
  public final TextView enterSearchTxt;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Spinner spinnerChooseLang;

  @NonNull
  public final Spinner spinnerCriteria;

  @NonNull
  public final Spinner spinnerRaag;

  @NonNull
  public final Spinner spinnerScripture;

  @NonNull
  public final Spinner spinnerWriter;

  @NonNull
  public final ImageView wildCheck;

  @NonNull
  public final ImageView wildChecktick;

  @NonNull
  public final RelativeLayout wildcard;

  /**
   * Takes every view already resolved by bind; many parameters share a type, so the argument order
   * must match the fields, because a swapped pair would still compile and bind the wrong view to a
   * field.
   */
  private SearchNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView advancedCheck,
      @NonNull ImageView advancedChecktick, @NonNull RelativeLayout advancedchecking,
      @NonNull TextView chooseLangTxt, @NonNull Button clear, @NonNull TextView criteriaTxt,
      @NonNull TextView enterSearchTxt, @NonNull Button searchBtn, @NonNull EditText searchEdit,
      @NonNull Spinner spinnerChooseLang, @NonNull Spinner spinnerCriteria,
      @NonNull Spinner spinnerRaag, @NonNull Spinner spinnerScripture, @NonNull Spinner spinnerWriter,
      @NonNull ImageView wildCheck, @NonNull ImageView wildChecktick, @NonNull RelativeLayout wildcard) {
    this.rootView = rootView;
    this.advancedCheck = advancedCheck;
    this.advancedChecktick = advancedChecktick;
    this.advancedchecking = advancedchecking;
    this.chooseLangTxt = chooseLangTxt;
    this.clear = clear;
    this.criteriaTxt = criteriaTxt;
    this.enterSearchTxt = enterSearchTxt;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.spinnerChooseLang = spinnerChooseLang;
    this.spinnerCriteria = spinnerCriteria;
    this.spinnerRaag = spinnerRaag;
    this.spinnerScripture = spinnerScripture;
    this.spinnerWriter = spinnerWriter;
    this.wildCheck = wildCheck;
    this.wildChecktick = wildChecktick;
    this.wildcard = wildcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root with
    // addView; a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.advancedCheck;
      // findChildViewById searches below rootView; a null result means no view with this id exists
      // there.
      ImageView advancedCheck = ViewBindings.findChildViewById(rootView, id);
      if (advancedCheck == null) {
        // Breaking skips the remaining lookups, so when several views are absent only the first in
        // this order is reported.
        break missingId;
      }

      id = R.id.advancedChecktick;
      ImageView advancedChecktick = ViewBindings.findChildViewById(rootView, id);
      if (advancedChecktick == null) {
        break missingId;
      }

      id = R.id.advancedchecking;
      RelativeLayout advancedchecking = ViewBindings.findChildViewById(rootView, id);
      if (advancedchecking == null) {
        break missingId;
      }

      id = R.id.choose_lang_txt;
      TextView chooseLangTxt = ViewBindings.findChildViewById(rootView, id);
      if (chooseLangTxt == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.criteria_txt;
      TextView criteriaTxt = ViewBindings.findChildViewById(rootView, id);
      if (criteriaTxt == null) {
        break missingId;
      }

      id = R.id.enter_search_txt;
      TextView enterSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (enterSearchTxt == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // The view's type comes from the assigned variable, so a view of another class under this id
      // fails with ClassCastException, not through the missing-id path.
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.spinner_choose_lang;
      Spinner spinnerChooseLang = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChooseLang == null) {
        break missingId;
      }

      id = R.id.spinner_criteria;
      Spinner spinnerCriteria = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCriteria == null) {
        break missingId;
      }

      // Example: for a layout lacking spinner_raag, the eleven earlier views resolve, id becomes
      // R.id.spinner_raag, the break is taken and the thrown message names spinner_raag;
      // spinner_scripture onward is never checked.
      id = R.id.spinner_raag;
      Spinner spinnerRaag = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRaag == null) {
        break missingId;
      }

      id = R.id.spinner_scripture;
      Spinner spinnerScripture = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScripture == null) {
        break missingId;
      }

      id = R.id.spinner_writer;
      Spinner spinnerWriter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWriter == null) {
        break missingId;
      }

      id = R.id.wildCheck;
      ImageView wildCheck = ViewBindings.findChildViewById(rootView, id);
      if (wildCheck == null) {
        break missingId;
      }

      id = R.id.wildChecktick;
      ImageView wildChecktick = ViewBindings.findChildViewById(rootView, id);
      if (wildChecktick == null) {
        break missingId;
      }

      id = R.id.wildcard;
      RelativeLayout wildcard = ViewBindings.findChildViewById(rootView, id);
      if (wildcard == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root is cast to
      // LinearLayout to match getRoot's return type.
      return new SearchNewBinding((LinearLayout) rootView, advancedCheck, advancedChecktick,
          advancedchecking, chooseLangTxt, clear, criteriaTxt, enterSearchTxt, searchBtn,
          searchEdit, spinnerChooseLang, spinnerCriteria, spinnerRaag, spinnerScripture,
          spinnerWriter, wildCheck, wildChecktick, wildcard);
    }
    // The message uses the resource's full name rather than the raw int, and the exception type is
    // NullPointerException, so callers that catch missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
