package com.kwai.network.core;

import android.text.TextUtils;
import android.util.Base64;

public class AdUtils {
    /**
     * The RIAID template bytes the ad carries as base64, or null when it has none.
     */
    public static byte[] decodeRiaid(String riaidBase64Str) {
        // Null or empty input gives null; malformed base64 makes Base64.decode throw
        // IllegalArgumentException.
        return TextUtils.isEmpty(riaidBase64Str) ? null : Base64.decode(riaidBase64Str, Base64.DEFAULT);
    }
}
