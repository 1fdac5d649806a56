package com.norvetra.light.led.light.tools.utils;

import android.content.SharedPreferences;

import app.analytics.PrefsHelper;

import java.util.UUID;

public final class MidUtils {
    public static synchronized String getMid() {
        SharedPreferences prefs = PrefsHelper.getPrefs();
        String mid = prefs.getString("key_mid", "");
        if (mid.isEmpty()) {
            mid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("key_mid", mid).apply();
        }
        return mid;
    }
}
