/*
 * Starts a StringBuilder with both strings so more can be appended. A null first string makes the
 * constructor throw; a null second one appends "null".
 */
package util;

public final class StringHelper {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
