/*
 * Binds the dialog_donate_paypal layout, a LinearLayout root holding a send button and a text
 * view, to final fields. Both inflate methods end in bind. bind returns an instance only when both
 * views are found, and otherwise throws a NullPointerException naming the missing id.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class DialogDonatePaypalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView tvPaypalHandle;

  private DialogDonatePaypalBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull TextView tvPaypalHandle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.tvPaypalHandle = tvPaypalHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDonatePaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDonatePaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root is returned; parent, when given,
    // only supplies layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.dialog_donate_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDonatePaypalBinding bind(@NonNull View rootView) {
    // btnSend is checked before tvPaypalHandle, so if both are absent the message names btnSend.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tvPaypalHandle;
      TextView tvPaypalHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaypalHandle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DialogDonatePaypalBinding((LinearLayout) rootView, btnSend, tvPaypalHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
