package com.kwai.network.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Fast CDN is used for a url only while the device is online.
 */
public class CdnSelector {
    public static final CdnSelector instance = new CdnSelector();

    public boolean isAvailable(Context context, String url) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // A null or empty url never qualifies, whatever the network state.
        return !TextUtils.isEmpty(url) && network != null && network.isConnected();
    }
}
