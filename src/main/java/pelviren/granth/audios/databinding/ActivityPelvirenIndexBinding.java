package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import pelviren.granth.audios.R;

/**
 * A view binding class for the {@code activity_pelviren_index} layout file.
 */
public final class ActivityPelvirenIndexBinding implements ViewBinding {

    /**
     * The view refered by this class.
     */
    private final LinearLayout rootView;

    public final AdView adView;

    public final EditText angEditText;

    public final RecyclerView recyclerview;

    public final LinearLayout searchLayout;

    public final Button subscribeButton;

    private ActivityPelvirenIndexBinding(
            LinearLayout rootView,
            AdView adView,
            EditText angEditText,
            RecyclerView recyclerview,
            LinearLayout searchLayout,
            Button subscribeButton) {
        this.rootView = rootView;
        this.adView = adView;
        this.angEditText = angEditText;
        this.recyclerview = recyclerview;
        this.searchLayout = searchLayout;
        this.subscribeButton = subscribeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of view hierarchy from the given layout
     * resource id.
     *
     * @param inflater The inflater used to inflate the resource.
     */
    @NonNull
    public static ActivityPelvirenIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of view hierarchy from the given layout
     * resource id.
     *
     * @param inflater The inflater used to inflate the resource.
     * @param parent The parent view to which the resource is attached to.
     * @param attachToParent Whether the inflated hierarchy should be attached
     *     to the parent view.
     */
    @NonNull
    public static ActivityPelvirenIndexBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and then added by hand. That way
        // root is the layout's own top view rather than parent, which bind() requires. parent must
        // be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_pelviren_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy for the specified layout
     * resource id.
     *
     * @return An instance of {@code ActivityPelvirenIndexBinding} for the
     *     provided view.
     */
    @NonNull
    public static ActivityPelvirenIndexBinding bind(@NonNull View root) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Views are checked in this order. The first missing one ends the block, and its id is the
        // one named in the exception.
        missingId: {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(root, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.angEditText;
            EditText angEditText = ViewBindings.findChildViewById(root, id);
            if (angEditText == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(root, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(root, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.subscribeButton;
            Button subscribeButton = ViewBindings.findChildViewById(root, id);
            if (subscribeButton == null) {
                break missingId;
            }

            // root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPelvirenIndexBinding((LinearLayout) root, adView, angEditText,
                    recyclerview, searchLayout, subscribeButton);
        }
        // Reached only when a required view is absent. The message carries its full resource name,
        // not the numeric id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
