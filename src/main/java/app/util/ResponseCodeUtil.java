/*
 * Int helpers: sameCode compares by value, and codeHash returns Integer.hashCode, which is the int
 * itself.
 */
package app.util;

public final class ResponseCodeUtil {
    public static boolean sameCode(int code, int other) {
        return code == other;
    }

    public static int codeHash(int code) {
        return Integer.hashCode(code);
    }
}
