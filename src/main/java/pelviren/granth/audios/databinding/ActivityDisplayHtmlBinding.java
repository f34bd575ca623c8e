package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pelviren.granth.audios.R;

/**
 * A view binding class for the {@code activity_display_html} layout file.
 */
public final class ActivityDisplayHtmlBinding implements ViewBinding {

    /**
     * The view refered by this class.
     */
    private final WebView rootView;

    public final WebView webView;

    private ActivityDisplayHtmlBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public WebView getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of view hierarchy from the given layout
     * resource id.
     *
     * @param inflater The inflater used to inflate the resource.
     */
    @NonNull
    public static ActivityDisplayHtmlBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityDisplayHtmlBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so that root is the WebView itself. parent must
        // be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_display_html, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy for the specified layout
     * resource id.
     *
     * @return An instance of {@code ActivityDisplayHtmlBinding} for the
     *     provided view.
     */
    @NonNull
    public static ActivityDisplayHtmlBinding bind(@NonNull View root) {
        // The whole layout is a single WebView, so there are no child views to look up.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        final WebView webView = (WebView) root;

        // rootView and webView are the same object. root must be a WebView, or the cast throws.
        return new ActivityDisplayHtmlBinding((WebView) root, webView);
    }
}
