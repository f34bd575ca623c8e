/*
 * Static helpers that each either build one platform builder or request object, or pass one call
 * through to a view or a foreground service. Each helper hands back exactly what the wrapped
 * constructor or method returns. The class keeps no state, so the helpers can be called in any
 * order and from any caller that holds the needed arguments.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.topics.GetTopicsRequest;
import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.TracingConfig;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

/* Outlined calls to platform APIs that exist only on newer API levels. */
public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static TracingConfig.Builder m_3() {
        return new TracingConfig.Builder();
    }

    public static DeletionRequest.Builder m() {
        return new DeletionRequest.Builder();
    }

    public static GetTopicsRequest.Builder m_2() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Builds a content-change trigger for a job from the Uri and flags, passing both to the
     * constructor unchanged.
     */
    public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static WebSourceParams.Builder m(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    public static void m_4() {
    }

    /**
     * Passes all six arguments unchanged to the RecyclerView's own saveAttributeDataForStyleable;
     * the ViewPager2 overload below does the same for a pager.
     */
    public static void m(RecyclerView view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    public static void m(ViewPager2 pager, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        pager.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Calls the three-argument startForeground, so the service runs in the foreground with this
     * notification id, notification and foreground service type.
     */
    public static void m(SystemForegroundService service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }

    public static void m$1() {
    }
}
