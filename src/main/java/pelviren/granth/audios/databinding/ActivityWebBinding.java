/*
 * Collects the views of activity_web: a FrameLayout root containing an EditText, two text views, a
 * LinearLayout and a ScrollView. bind searches for five children by id in field order and stops at
 * the first one missing, throwing with its resource name. The fullscreenContentControls field is
 * not searched; it is the root itself cast to FrameLayout, so it and getRoot return the same view.
 * inflate creates the tree and always passes it through bind.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText angNumber;

  @NonNull
  public final TextView animate;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout fullscreenContentControls;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView text;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull EditText angNumber,
      @NonNull TextView animate, @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout fullscreenContentControls, @NonNull ScrollView scroll,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.angNumber = angNumber;
    this.animate = animate;
    this.bottomLayout = bottomLayout;
    this.fullscreenContentControls = fullscreenContentControls;
    this.scroll = scroll;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.angNumber;
      EditText angNumber = ViewBindings.findChildViewById(rootView, id);
      if (angNumber == null) {
        break missingId;
      }

      id = R.id.animate;
      TextView animate = ViewBindings.findChildViewById(rootView, id);
      if (animate == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.bottomLayout. The cast of the root cannot
      // produce a missing-view failure, only a ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout fullscreenContentControls = (FrameLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both of these constructor arguments
      // are the same object.
      return new ActivityWebBinding((FrameLayout) rootView, angNumber, animate, bottomLayout,
          fullscreenContentControls, scroll, text);
    }
    // If angNumber is found but animate is not, the break arrives with id equal to R.id.animate
    // and the message gives that view's resource name. bottomLayout, scroll and text are then
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
