/*
 * Static helpers that build media, routing and class-loader objects, cast plain Objects to
 * listener interfaces, or set a single field on BitmapFactory.Options or
 * WindowManager.LayoutParams. Nothing is kept between calls, so the order of calls does not
 * matter.
 */
package androidx.work.impl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ApplicationMediaCapabilities;
import android.media.AudioRouting;
import android.media.RouteDiscoveryPreference;
import android.view.View;
import android.view.WindowManager;

import dalvik.system.DelegateLastClassLoader;

import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/* Outlined calls to platform APIs that exist only on newer API levels. */
public final class ProcessUtils$$ExternalSyntheticApiModelOutline0 {
    public static ApplicationMediaCapabilities.Builder m() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static RouteDiscoveryPreference.Builder m(List preferredFeatures, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
    }

    public static void m_3() {
    }

    /**
     * A plain cast: an Object that does not implement OnRoutingChangedListener throws
     * ClassCastException, and null comes back as null.
     */
    public static AudioRouting.OnRoutingChangedListener m(Object listener) {
        return (AudioRouting.OnRoutingChangedListener) listener;
    }

    /**
     * The returned loader looks up classes in dexPath before asking the parent, the reverse of the
     * usual parent-first order.
     */
    public static DelegateLastClassLoader m(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    /**
     * Returns a raw PriorityQueue with the default initial capacity whose element order comes
     * entirely from the comparator.
     */
    public static PriorityQueue m(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    /**
     * Writes outConfig, a field that a bitmap decode normally fills in, rather than a decode
     * request setting.
     */
    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The cutout mode is only stored on the params here and takes effect once they are applied to
     * a window.
     */
    public static void m(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * Same cast as for the routing listener; a wrong type fails with ClassCastException.
     */
    public static View.OnUnhandledKeyEventListener m_2(Object listener) {
        return (View.OnUnhandledKeyEventListener) listener;
    }

    public static void m$1() {
    }

    /**
     * Writes outColorSpace, the decoded-result field, unlike the inPreferredColorSpace setter
     * above, which sets the requested space.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}
