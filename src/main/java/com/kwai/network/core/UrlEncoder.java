package com.kwai.network.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlEncoder {
    /**
     * URL-encodes the text of target in the charset arg names, UTF-8 when arg is null.
     */
    public static Object encode(Object owner, Object target, Object arg) {
        // A null target gives null. Any other object is encoded by its String.valueOf text, and a
        // null charset means UTF-8.
        return target == null ? null : encode(owner, String.valueOf(target), arg == null ? "UTF-8" : String.valueOf(arg), true, 1);
    }

    /**
     * URL-encodes text in UTF-8 the given number of times; without plusForSpace a space becomes
     * %20.
     */
    public static String encode(Object owner, String text, boolean plusForSpace, int times) {
        return encode(owner, text, "UTF-8", plusForSpace, times);
    }

    private static String encode(Object owner, String text, String charset, boolean plusForSpace, int times) {
        try {
            // Each pass encodes the output of the one before. With plusForSpace false, a space
            // becomes %20 and then %2520; with it true, it becomes "+" and then %2B. A times of 0
            // or less returns the text unchanged.
            for (int i = 0; i < times; i++) {
                text = URLEncoder.encode(text, charset);
                if (!plusForSpace) {
                    // Only the "+" made by this pass is replaced, because a literal plus in the
                    // input was already encoded as %2B.
                    text = text.replace("+", "%20");
                }
            }
            return text;
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name gives null.
            return null;
        }
    }
}
