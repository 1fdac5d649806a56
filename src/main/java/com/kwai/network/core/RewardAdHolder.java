package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;

/**
 * A loaded reward ad with its load and the publisher's listener.
 */
public class RewardAdHolder {
    /**
     * Set once in the constructor; the holder keeps the references it is given.
     */
    public final KNAdInfo adInfo;
    public final RewardAdLoader.LoadContext loadContext;
    public final AdConfig.LoadCallback callback;

    public RewardAdHolder(KNAdInfo adInfo, RewardAdLoader.LoadContext loadContext, AdConfig.LoadCallback callback) {
        this.adInfo = adInfo;
        this.loadContext = loadContext;
        this.callback = callback;
    }
}
