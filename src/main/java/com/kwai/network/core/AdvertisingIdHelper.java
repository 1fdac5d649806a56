/*
 * Caches the device advertising ID in a static field and saves it to preferences. requestIfNeeded
 * marks a fetch as in progress and queues a background task; fetchAdvertisingId reads the ID,
 * saves it and clears the flag. A new request starts only while the cached ID is empty and no
 * fetch is marked.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.kuaishou.commercial.utility.ioc.ServiceManager;

public class AdvertisingIdHelper {
    public static String advertisingId = "";
    public static volatile boolean fetching;

    public static void fetchAdvertisingId() {
        try {
            AdvertisingIdClient.Info advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(ServiceManager.getContext());
            if (advertisingIdInfo != null) {
                advertisingId = advertisingIdInfo.getId();
            }
        } catch (Throwable th) {
        }
        // Runs even when the lookup throws, so the flag is always cleared. A null ID from getId
        // leaves the field null, which requestIfNeeded treats as empty.
        saveAdvertisingId(advertisingId);
        fetching = false;
    }

    public static void requestIfNeeded() {
        if (TextUtils.isEmpty(advertisingId) && !fetching) {
            fetching = true;
            ThreadUtils.execute(new BackgroundTasks.Task(2));
        }
    }

    public static void saveAdvertisingId(@Nullable String id) {
        if (!TextUtils.isEmpty(id)) {
            SecurePrefs.writePreference("ADVERTISE_ID_FILE", "advertise_id", id, false);
        }
    }
}
