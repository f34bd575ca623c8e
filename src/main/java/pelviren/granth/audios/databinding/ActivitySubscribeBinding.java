/*
 * Holds typed references to the views of activity_subscribe: a ScrollView root with two buttons
 * and a text view for a subscription id. Callers use inflate to create the tree or bind on an
 * existing one. inflate always ends in bind, so both paths give the same checked result. No state
 * is kept beyond the final view references, each set once in the private constructor.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView subscriptionIdTextView;

  @NonNull
  public final Button updateSubscriptionsButton;

  private ActivitySubscribeBinding(@NonNull ScrollView rootView, @NonNull Button subscribeButton,
      @NonNull TextView subscriptionIdTextView, @NonNull Button updateSubscriptionsButton) {
    this.rootView = rootView;
    this.subscribeButton = subscribeButton;
    this.subscriptionIdTextView = subscriptionIdTextView;
    this.updateSubscriptionsButton = updateSubscriptionsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are looked up in field order, and id is overwritten before each lookup, so when one
    // is null the break leaves id holding exactly that view's id. For example, if subscribeButton
    // is found but subscriptionIdTextView is not, the exception names subscriptionIdTextView and
    // updateSubscriptionsButton is never searched.
    missingId: {
      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscriptionIdTextView;
      TextView subscriptionIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIdTextView == null) {
        break missingId;
      }

      id = R.id.updateSubscriptionsButton;
      Button updateSubscriptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (updateSubscriptionsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivitySubscribeBinding((ScrollView) rootView, subscribeButton,
          subscriptionIdTextView, updateSubscriptionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
