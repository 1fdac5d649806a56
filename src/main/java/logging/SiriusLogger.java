/*
 * Logs its arguments to Logcat at debug or warn level, joined by single spaces. For example,
 * ("save", 3) gives "save 3", and a null argument prints as "null".
 */
package logging;

import android.util.Log;

public final class SiriusLogger {
    public static void debug(String tag, Object... args) {
        Log.d(tag, join(args));
    }

    public static void warn(String tag, Object... args) {
        Log.w(tag, join(args));
    }

    static String join(Object[] args) {
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(arg);
        }
        return sb.toString();
    }
}
