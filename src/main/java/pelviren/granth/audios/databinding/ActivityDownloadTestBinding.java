package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

/**
 * A view binding class for the {@code activity_download_test} layout file.
 */
public final class ActivityDownloadTestBinding implements ViewBinding {

    /**
     * The view refered by this class.
     */
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView namefile;

    public final ProgressBar progressBar;

    public final Button randomApp;

    public final TextView text;

    private ActivityDownloadTestBinding(
            LinearLayout rootView,
            ImageView icon,
            TextView namefile,
            ProgressBar progressBar,
            Button randomApp,
            TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.namefile = namefile;
        this.progressBar = progressBar;
        this.randomApp = randomApp;
        this.text = text;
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
    public static ActivityDownloadTestBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityDownloadTestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so that root is the layout's top view. parent
        // must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_download_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy for the specified layout
     * resource id.
     *
     * @return An instance of {@code ActivityDownloadTestBinding} for the
     *     provided view.
     */
    @NonNull
    public static ActivityDownloadTestBinding bind(@NonNull View root) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The five views are checked in this order. The first missing one ends the block with id
        // still set to it.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.namefile;
            TextView namefile = ViewBindings.findChildViewById(root, id);
            if (namefile == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.randomApp;
            Button randomApp = ViewBindings.findChildViewById(root, id);
            if (randomApp == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(root, id);
            if (text == null) {
                break missingId;
            }

            // root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityDownloadTestBinding((LinearLayout) root, icon, namefile, progressBar,
                    randomApp, text);
        }
        // Reached only when a required view is absent; the message names its resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
