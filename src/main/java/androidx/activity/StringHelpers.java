/*
 * Gathers static helpers for arithmetic, name lookup, RelativeLayout parameters, string building
 * and logging. Also a ListenerSet.Event whose constructor keeps nothing and whose invoke only
 * checks the listener.
 */
package androidx.activity;

import android.widget.RelativeLayout;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.applovin.impl.oc_2;
import com.google.android.gms.measurement.internal.zzfy;
import com.mbridge.msdk.foundation.same.report.l_2;

public final class StringHelpers implements ListenerSet.Event {
    /**
     * Both arguments are ignored, so the object holds no state.
     */
    public StringHelpers(AnalyticsListener.EventTime eventTime, long value) {}

    /**
     * For example, multiplyAdd(4, 8, 2, 1) = 32 + 2 + 1 = 35. The product can overflow.
     */
    public static int multiplyAdd(int size, int elemSize, int id, int offset) {
        return size * elemSize + id + offset;
    }

    /**
     * Values other than 1 and 2 throw NullPointerException.
     */
    public static String fetchTypeName(int type) {
        if (type == 1) { return "BASE"; }
        else if (type == 2) { return "REALTIME"; }
        else { throw null; }
    }

    /**
     * addRule with only a verb sets that rule without an anchor view.
     */
    public static RelativeLayout.LayoutParams layoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(rule);
        return lp;
    }

    public static l_2 newReport(String format) {
        return new l_2.b_2(format).a();
    }

    public static String concat(String str, int val) {
        return new StringBuilder(str).append(val).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Changes the caller's builder and returns all of its text.
     */
    public static String append(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String append(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder builder(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builder(String start, String mid, String end) {
        return new StringBuilder(start).append(mid).append(end);
    }

    public static void logMeasurement(zzfy logger, String message) {
        logger.zzay().zzk().zza(message);
    }

    public static void logAppLovin(String a, String b, String tag) {
        oc_2.d(tag, new StringBuilder(a).append(b).toString());
    }

    /**
     * Unknown codes return the string "null", not a null reference.
     */
    public static String responseCodeName(int code) {
        if (code == 1) { return "OK"; }
        else if (code == 2) { return "BAD_CONFIG"; }
        else { return "null"; }
    }

    /**
     * Only the cast and getClass run. A non-AnalyticsListener throws ClassCastException, a null
     * listener throws NullPointerException, and otherwise nothing happens.
     */
    @Override
    public void invoke(Object o) {
        ((AnalyticsListener) o).getClass();
    }
}
