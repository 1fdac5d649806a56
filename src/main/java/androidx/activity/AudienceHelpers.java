/*
 * Gathers static helpers for turning small ints into names and back, building strings, filling a
 * map and logging. An instance also holds an event time and a volume. As a ListenerSet.Event it
 * hands these to each listener's onVolumeChanged. As an ExtractorsFactory it uses no state at all.
 */
package androidx.activity;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import app.logging.Logger;

import com.google.android.gms.measurement.internal.zzfy;
import com.mbridge.msdk.foundation.tools.t0_2;

import java.io.File;
import java.util.HashMap;

public final class AudienceHelpers implements ListenerSet.Event, ExtractorsFactory {

    public final AnalyticsListener.EventTime eventTime;
    public final float volume;

    public AudienceHelpers(AnalyticsListener.EventTime eventTime, float volume) {
        this.eventTime = eventTime;
        this.volume = volume;
    }

    /**
     * Unlike audienceName, value 1 gives a null reference rather than a name. Any value outside 1
     * to 4 throws NullPointerException, because throw null throws that.
     */
    public static String nativeProtocolAudience(int audience) {
        if (audience == 1) { return null; }
        if (audience == 2) { return "only_me"; }
        if (audience == 3) { return "friends"; }
        if (audience == 4) { return "everyone"; }
        throw null;
    }

    public static int dpToPx(float dp) {
        return t0_2.a(com.mbridge.msdk.foundation.controller.c_2.n().d(), dp);
    }

    /**
     * Multiplies before dividing, and integer division truncates. For example, scale(3, 10, 4, 1)
     * = 30 / 4 + 1 = 7 + 1 = 8. The product can overflow and wrap.
     */
    public static int scale(int factor, int base, int divisor, int offset) {
        return base * factor / divisor + offset;
    }

    /**
     * For example, with factor 1 and mult 31 this gives (hashCode + 1) * 31, wrapping on overflow.
     * A null str throws NullPointerException.
     */
    public static int hashStep(String str, int factor, int mult) {
        return (str.hashCode() + factor) * mult;
    }

    public static String concat(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    /**
     * The File is appended through its toString, which is its path. A null file appends "null".
     */
    public static String concat(String text, File file) {
        return new StringBuilder(text).append(file).toString();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static StringBuilder taggedBuilder(Logger.Tree logger, String tag, String start) {
        // The logger is tagged first; the returned builder starts from start and is separate from
        // the logger.
        logger.tag(tag);
        return new StringBuilder(start);
    }

    /**
     * Each value comes just before its key, except valueA, which precedes the map. Ints are boxed
     * to Integer. Puts run in order A to D, so a repeated key keeps the later value.
     */
    public static void putValues(int valueA, HashMap dest, String keyA, int valueB, String keyB, int valueC, String keyC, int valueD, String keyD) {
        dest.put(keyA, valueA);
        dest.put(keyB, valueB);
        dest.put(keyC, valueC);
        dest.put(keyD, valueD);
    }

    /**
     * Same call chain as StringHelpers.logMeasurement, except it goes through zzd() instead of
     * zzk().
     */
    public static void logMeasurement(zzfy logger, String message) {
        logger.zzay().zzd().zza(message);
    }

    public static void logCount(String text, int count, String tag) {
        Logger.log(tag, new StringBuilder(text).append(count).toString());
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * Values outside 1 to 4 throw NullPointerException. audienceOf turns these names back into the
     * same numbers.
     */
    public static String audienceName(int audience) {
        if (audience == 1) { return "NONE"; }
        if (audience == 2) { return "ONLY_ME"; }
        if (audience == 3) { return "FRIENDS"; }
        if (audience == 4) { return "EVERYONE"; }
        throw null;
    }

    /**
     * An unknown state returns the four-letter string "null", not a null reference.
     */
    public static String queueStateName(int state) {
        if (state == 1) { return "IDLE"; }
        if (state == 2) { return "QUEUING"; }
        if (state == 3) { return "QUEUED"; }
        if (state == 4) { return "RUNNING"; }
        return "null";
    }

    /**
     * Matching is exact and case-sensitive, so "auto" throws IllegalArgumentException. Null throws
     * NullPointerException before any comparison.
     */
    public static int compactionOf(String value) {
        if (value == null) { throw new NullPointerException("Name is null"); }
        if (value.equals("AUTO")) { return 1; }
        if (value.equals("TEXT")) { return 2; }
        if (value.equals("BYTE")) { return 3; }
        if (value.equals("NUMERIC")) { return 4; }
        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(value));
    }

    /**
     * This is the inverse of audienceName: NONE to EVERYONE map to 1 to 4.
     */
    public static int audienceOf(String value) {
        if (value == null) { throw new NullPointerException("Name is null"); }
        if (value.equals("NONE")) { return 1; }
        if (value.equals("ONLY_ME")) { return 2; }
        if (value.equals("FRIENDS")) { return 3; }
        if (value.equals("EVERYONE")) { return 4; }
        throw new IllegalArgumentException("No enum constant com.facebook.login.DefaultAudience.".concat(value));
    }

    /**
     * Only the two exact names are accepted, and the same null and unknown-name rules as
     * compactionOf apply.
     */
    public static int mappingMethodOf(String value) {
        if (value == null) { throw new NullPointerException("Name is null"); }
        if (value.equals("MANUAL")) { return 1; }
        if (value.equals("INFERENCE")) { return 2; }
        throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.".concat(value));
    }

    /**
     * The cast throws ClassCastException for any listener that is not an AnalyticsListener.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onVolumeChanged(eventTime, volume);
    }

    /**
     * Each call returns a new array with a new extractor, so no extractor instance is shared
     * between callers.
     */
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new MatroskaExtractor(SubtitleParser.Factory.UNSUPPORTED, 2)};
    }
}
