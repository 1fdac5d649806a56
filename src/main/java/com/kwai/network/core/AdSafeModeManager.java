package com.kwai.network.core;

import android.content.Context;

/**
 * Marks that the app got past its start, so the next start needs no safe mode.
 */
public class AdSafeModeManager {
    public static void onAppStartSuccess(Context context) {
        // apply() writes asynchronously, so the flag may not be on disk at once.
        context.getSharedPreferences("kwai_ad_safe_mode", Context.MODE_PRIVATE).edit().putBoolean("start_success", true).apply();
    }
}
