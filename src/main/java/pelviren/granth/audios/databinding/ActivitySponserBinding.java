/*
 * Wraps the inflated activity_sponser layout so callers reach its views through typed final fields
 * instead of repeated lookups. The layout is a ScrollView root holding a photo, a message text and
 * a button. Both inflate overloads build the view tree and hand it to bind. bind resolves every
 * child once and either returns a filled instance or throws, naming the first id it could not
 * find. The scrollView field and the root are one object, since bind casts the root for both.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class ActivitySponserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView devPhoto;

  @NonNull
  public final TextView requestMessage;

  @NonNull
  public final Button resumeBtn;

  @NonNull
  public final ScrollView scrollView;

  private ActivitySponserBinding(@NonNull ScrollView rootView, @NonNull ImageView devPhoto,
      @NonNull TextView requestMessage, @NonNull Button resumeBtn,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.devPhoto = devPhoto;
    this.requestMessage = requestMessage;
    this.resumeBtn = resumeBtn;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but with attach set to false. That lets it take layout params from
    // parent while still returning the layout root rather than parent, and the attaching is done
    // by hand below. Passing attachToParent true with a null parent fails on addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_sponser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.devPhoto;
      ImageView devPhoto = ViewBindings.findChildViewById(rootView, id);
      if (devPhoto == null) {
        break missingId;
      }

      id = R.id.requestMessage;
      TextView requestMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestMessage == null) {
        break missingId;
      }

      id = R.id.resumeBtn;
      Button resumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeBtn == null) {
        break missingId;
      }

      ScrollView scrollView = (ScrollView) rootView;

      return new ActivitySponserBinding((ScrollView) rootView, devPhoto, requestMessage, resumeBtn,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
