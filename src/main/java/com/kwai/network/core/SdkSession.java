/*
 * Holds per-session SDK state: the config and context passed in, a mode that starts as NORMAL and
 * an enabled flag that starts true.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.api.SdkConfig;

public class SdkSession implements Session {
    public SdkConfig config;

    public Context context;

    public SessionMode mode = SessionMode.NORMAL;

    public boolean enabled = true;

    public SdkSession(@NonNull Context context, @NonNull SdkConfig config) {
        this.config = config;
        this.context = context;
    }
}
