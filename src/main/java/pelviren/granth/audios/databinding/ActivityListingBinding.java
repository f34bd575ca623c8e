/*
 * Gives typed references to the root FrameLayout and fourteen child views of the activity_listing
 * layout. Both inflate overloads inflate the layout unattached, attach it to the parent only on
 * request, and hand the root to bind. bind looks up each child by id in a fixed order and builds
 * the instance only when all of them exist. Otherwise it throws a NullPointerException naming the
 * first id it could not find. The fields are final and set once in the private constructor, so a
 * binding never changes after creation.
 */
package pelviren.granth.audios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelviren.granth.audios.R;

/**
 * A view binding class for the {@code activity_listing} layout file.
 */
public final class ActivityListingBinding implements ViewBinding {

    /**
     * The view refered by this class.
     */
    private final FrameLayout rootView;

    public final TextView audioPlayerDuration;

    public final ProgressBar audioPlayerLoading;

    public final ImageButton audioPlayerNext;

    public final ImageButton audioPlayerPlayPause;

    public final TextView audioPlayerPosition;

    public final ImageButton audioPlayerPrevious;

    public final SeekBar audioPlayerSeek;

    public final TextView currentPlaying;

    public final LinearLayout layoutTImeProgress;

    public final LinearLayout panelLayout;

    public final LinearLayout playLa;

    public final RecyclerView recyclerView;

    public final EditText searchEditText;

    public final TextView total;

    /**
     * Only bind calls this, after every lookup succeeded, so no field of a returned instance is
     * null.
     */
    private ActivityListingBinding(
            FrameLayout rootView,
            TextView audioPlayerDuration,
            ProgressBar audioPlayerLoading,
            ImageButton audioPlayerNext,
            ImageButton audioPlayerPlayPause,
            TextView audioPlayerPosition,
            ImageButton audioPlayerPrevious,
            SeekBar audioPlayerSeek,
            TextView currentPlaying,
            LinearLayout layoutTImeProgress,
            LinearLayout panelLayout,
            LinearLayout playLa,
            RecyclerView recyclerView,
            EditText searchEditText,
            TextView total) {
        this.rootView = rootView;
        this.audioPlayerDuration = audioPlayerDuration;
        this.audioPlayerLoading = audioPlayerLoading;
        this.audioPlayerNext = audioPlayerNext;
        this.audioPlayerPlayPause = audioPlayerPlayPause;
        this.audioPlayerPosition = audioPlayerPosition;
        this.audioPlayerPrevious = audioPlayerPrevious;
        this.audioPlayerSeek = audioPlayerSeek;
        this.currentPlaying = currentPlaying;
        this.layoutTImeProgress = layoutTImeProgress;
        this.panelLayout = panelLayout;
        this.playLa = playLa;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.total = total;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of view hierarchy from the given layout
     * resource id.
     *
     * @param inflater The inflater used to inflate the resource.
     */
    @NonNull
    public static ActivityListingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives an inflated hierarchy that is added to no
        // parent.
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
    public static ActivityListingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes LayoutInflater return the layout's own root rather
        // than the parent, which bind needs in order to cast it to FrameLayout; the parent is
        // still used for the root's layout parameters.
        final View root = inflater.inflate(R.layout.activity_listing, parent, false);
        // Passing true with a null parent fails here with a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy for the specified layout
     * resource id.
     *
     * @return An instance of {@code ActivityListingBinding} for the
     *     provided view.
     */
    @NonNull
    public static ActivityListingBinding bind(@NonNull View root) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each failed lookup breaks out of this block with id still holding that view's id; when
        // all succeed, the return inside the block exits the method, so the code after the block
        // runs only on failure.
        missingId: {
            // The lookup order decides which id is reported when several views are missing.
            id = R.id.audio_player_duration;
            // findChildViewById searches the root's descendants by id; the result is cast to the
            // declared type on assignment, so a view of a different class under this id throws
            // ClassCastException.
            TextView audioPlayerDuration = ViewBindings.findChildViewById(root, id);
            if (audioPlayerDuration == null) {
                break missingId;
            }

            id = R.id.audio_player_loading;
            ProgressBar audioPlayerLoading = ViewBindings.findChildViewById(root, id);
            if (audioPlayerLoading == null) {
                break missingId;
            }

            id = R.id.audio_player_next;
            ImageButton audioPlayerNext = ViewBindings.findChildViewById(root, id);
            if (audioPlayerNext == null) {
                break missingId;
            }

            id = R.id.audio_player_play_pause;
            ImageButton audioPlayerPlayPause = ViewBindings.findChildViewById(root, id);
            if (audioPlayerPlayPause == null) {
                break missingId;
            }

            id = R.id.audio_player_position;
            TextView audioPlayerPosition = ViewBindings.findChildViewById(root, id);
            if (audioPlayerPosition == null) {
                break missingId;
            }

            id = R.id.audio_player_previous;
            ImageButton audioPlayerPrevious = ViewBindings.findChildViewById(root, id);
            if (audioPlayerPrevious == null) {
                break missingId;
            }

            id = R.id.audio_player_seek;
            SeekBar audioPlayerSeek = ViewBindings.findChildViewById(root, id);
            if (audioPlayerSeek == null) {
                break missingId;
            }

            id = R.id.currentPlaying;
            TextView currentPlaying = ViewBindings.findChildViewById(root, id);
            if (currentPlaying == null) {
                break missingId;
            }

            id = R.id.layoutTImeProgress;
            LinearLayout layoutTImeProgress = ViewBindings.findChildViewById(root, id);
            if (layoutTImeProgress == null) {
                break missingId;
            }

            id = R.id.panel_layout;
            LinearLayout panelLayout = ViewBindings.findChildViewById(root, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.playLa;
            LinearLayout playLa = ViewBindings.findChildViewById(root, id);
            if (playLa == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(root, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(root, id);
            if (total == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityListingBinding((FrameLayout) root, audioPlayerDuration,
                    audioPlayerLoading, audioPlayerNext, audioPlayerPlayPause, audioPlayerPosition,
                    audioPlayerPrevious, audioPlayerSeek, currentPlaying, layoutTImeProgress,
                    panelLayout, playLa, recyclerView, searchEditText, total);
        }
        // getResourceName turns the int id back into its package:type/name form; for example, if
        // searchEditText is the first absent view, id holds R.id.searchEditText and the message
        // ends in "id/searchEditText".
        String missingId = root.getResources().getResourceName(id);
        // A NullPointerException rather than a checked exception, so callers do not have to catch
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
