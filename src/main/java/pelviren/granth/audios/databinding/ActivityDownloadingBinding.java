package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pelviren.granth.audios.R;

/**
 * A view binding class for the {@code activity_downloading} layout file.
 */
public final class ActivityDownloadingBinding implements ViewBinding {

    /**
     * The view refered by this class.
     */
    private final LinearLayout rootView;

    /**
     * The layout has no bound child views, so this binding holds only the root.
     */
    private ActivityDownloadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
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
    public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityDownloadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so that root is the layout's own top view.
        // parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_downloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy for the specified layout
     * resource id.
     *
     * @return An instance of {@code ActivityDownloadingBinding} for the
     *     provided view.
     */
    @NonNull
    public static ActivityDownloadingBinding bind(@NonNull View root) {
        // Only a null root is rejected here. A root that is not a LinearLayout fails at the cast
        // instead.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityDownloadingBinding((LinearLayout) root);
    }
}
