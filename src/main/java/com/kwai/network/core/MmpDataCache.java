/*
 * Keeps pending track events keyed by string, along with a deque of keys and optional per-key
 * ReportRule entries. put pushes the key to the front, so pollValidData hands back the newest
 * event first and discards entries that are stale or have been retried more than ten times. remove
 * and onReportFailed drop a key from all three collections. Every method that touches these
 * collections is synchronized on the instance.
 */
package com.kwai.network.core;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class MmpDataCache {

    public final Deque<String> dataKeys = new LinkedList<String>();

    public final Map<String, TrackEvent> cacheData = new HashMap<String, TrackEvent>();

    public final Map<String, ReportRule> dataRule = new HashMap<String, ReportRule>();

    /**
     * Lifetime in milliseconds, where 0 means unset; isValid fills in 600000, which is ten
     * minutes, on first use.
     */
    public long effectTime = 0;

    /**
     * 取出当前队列头部的数据；已过期或计数超过 10 的数据会被移除，并继续取下一条。
     */
    @Nullable
    public synchronized TrackEvent pollValidData() {
        String key = dataKeys.pollFirst();

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        ReportRule uploadRule = dataRule.get(key);

        // A missing rule or a storageTime of 0 skips the age and retry checks, and the event is
        // returned as it is.
        long time = uploadRule == null ? 0 : uploadRule.storageTime;

        if (time != 0) {
            // Example with effectTime 600000: an entry stored at elapsed time 1000000 is still
            // valid at 1500000 but is dropped at 1700000. It is also dropped once retryCount
            // reaches 11.
            if (!isValid(time) || uploadRule.retryCount > 10) {
                if (!isValid(time) || uploadRule.retryCount > 10) {
                    remove(false, key);
                }
                // The recursive call re-enters the same lock, which Java monitors allow, and tries
                // the next key.
                return pollValidData();
            }
        }

        // The result can be null if the key was queued through addKey without a matching event.
        return cacheData.get(key);
    }

    public synchronized void put(@NonNull TrackEvent trackEvent) {
        addKey(trackEvent.key);
        cacheData.put(trackEvent.key, trackEvent);
    }

    public final synchronized void addKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A key added twice appears twice in the deque; remove clears all of its copies.
        dataKeys.offerFirst(key);
    }

    public synchronized void remove(boolean isSuccess, String key) {

        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (!isSuccess) {
            ReportRule checkRule = dataRule.get(key);
            TrackEvent trackEvent = cacheData.get(key);
            if (checkRule != null && trackEvent != null) {
                AdLog.debug("MMPDataOperator", "联盟埋点链接上报失败移除remove: " + checkRule.link);
            }
        }

        // Every occurrence of the key leaves the queue, as the event and rule maps lose it.
        dataKeys.removeIf(key::equals);
        cacheData.remove(key);
        dataRule.remove(key);
    }

    public final boolean isValid(long storageTime) {
        // storageTime must come from SystemClock.elapsedRealtime for this difference to measure
        // elapsed time.
        long now = SystemClock.elapsedRealtime();
        long delta = now - storageTime;
        if (effectTime == 0) {
            effectTime = 600000L;
            AdLog.info("MMPDataOperator", "获取到的有效期的值 time: " + effectTime + " effectTime:" + effectTime);
        }
        return delta < effectTime;
    }

    public synchronized void onReportFailed(String key, @Nullable NetworkService.CallbackKey callbackKey,
            @Nullable NetworkService.CallbackListener.CallbackArgs args, @Nullable Exception exception) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ConfigStore store = ServiceManager.get(ConfigStore.class);
        remove(false, key);
    }
}
