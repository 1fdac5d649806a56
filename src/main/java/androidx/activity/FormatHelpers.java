/*
 * Gathers static helpers for mapping numbers and names, doing arithmetic, building strings and
 * maps, and logging. An instance plays three roles. As a ListenerSet.Event it reports its
 * dropped-frame count and elapsed time to each listener. As a Transform it pulls the payload out
 * of a ParsedEntry. As a ComponentFactory it ignores its container. Only the listener role reads
 * the fields, so the no-argument constructor suits the other two roles.
 */
package androidx.activity;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.internal.ads.zzdt;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.ironsource.mediationsdk.logger.IronLog;

import common.Transform;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import parsing.ParsedEntry;

public final class FormatHelpers implements ListenerSet.Event, ComponentFactory, Transform {

    public final int droppedFrames;
    public final long elapsedMs;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * Fields become 0, 0 and null. invoke on such an instance passes a null eventTime to the
     * listener.
     */
    public FormatHelpers() {
        this(0, 0L, null);
    }

    /**
     * Odd positions map to themselves and even ones drop by two: 1→1, 2→0, 3→3, 4→2. Other values
     * throw NullPointerException.
     */
    public static int pairedIndex(int pos) {
        if (pos == 1) { return 1; }
        if (pos == 2) { return 0; }
        if (pos == 3) { return 3; }
        if (pos == 4) { return 2; }
        throw null;
    }

    /**
     * For example, rescale(5, 2, 3, 1) = (5 − 2) × 3 + 1 = 10.
     */
    public static float rescale(float value, float min, float scale, float range) {
        return (value - min) * scale + range;
    }

    /**
     * Changes the caller's builder before returning its contents. A null message appends "null".
     */
    public static String appendMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static String concat(String prefix, int first, String sep, int second) {
        return new StringBuilder(prefix).append(first).append(sep).append(second).toString();
    }

    public static String concat(String str, long value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String concat(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    /**
     * Adds to the caller's builder and returns the whole text, not just the added part.
     */
    public static String append(StringBuilder sb, int value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    public static String append(StringBuilder sb, long value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    public static HashMap hashMapOf(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Each call wraps a new empty map. Iterating over it still needs a synchronized block on the
     * returned map.
     */
    public static Map synchronizedMap() {
        return Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Never returns normally. Every call throws NullPointerException, whatever the arguments.
     */
    public static void throwNull(Object result, int size, int base, int multiplier) {
        throw null;
    }

    public static void logVerbose(String text, String value, IronLog logger) {
        logger.verbose(new StringBuilder(text).append(value).toString());
    }

    /**
     * The message is prefix followed by suffix, and the tag comes last in the argument list. A
     * null suffix becomes "null".
     */
    public static void logMobileAds(String suffix, String prefix, String tag) {
        zzdt.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }

    /**
     * Changes the caller's builder first, then passes its full text along with the other three
     * arguments.
     */
    public static void logBigo(StringBuilder sb, String text, int first, int second, String extra) {
        sb.append(text);
        sg.bigo.ads.common.t.a_2.a(first, second, extra, sb.toString());
    }

    /**
     * Values outside 1 to 8 return the string "null", not a null reference.
     */
    public static String dependencyTypeName(int anchor) {
        if (anchor == 1) { return "UNKNOWN"; }
        if (anchor == 2) { return "HORIZONTAL_DIMENSION"; }
        if (anchor == 3) { return "VERTICAL_DIMENSION"; }
        if (anchor == 4) { return "LEFT"; }
        if (anchor == 5) { return "RIGHT"; }
        if (anchor == 6) { return "TOP"; }
        if (anchor == 7) { return "BOTTOM"; }
        if (anchor == 8) { return "BASELINE"; }
        return "null";
    }

    /**
     * Accepts only the exact single upper-case letters. Null throws NullPointerException and any
     * other string throws IllegalArgumentException.
     */
    public static int errorCorrectionLevelOf(String value) {
        if (value == null) { throw new NullPointerException("Name is null"); }
        if (value.equals("L")) { return 1; }
        if (value.equals("M")) { return 2; }
        if (value.equals("Q")) { return 3; }
        if (value.equals("H")) { return 4; }
        throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(value));
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
    }

    @Override
    public Object apply(Object entry) {
        return ((ParsedEntry) entry).payload;
    }

    /**
     * The container argument is not used.
     */
    @Override
    public Object create(ComponentContainer container) {
        return ExecutorsRegistrar.c.get();
    }

    public FormatHelpers(int droppedFrames, long elapsedMs, AnalyticsListener.EventTime eventTime) {
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
        this.eventTime = eventTime;
    }
}
