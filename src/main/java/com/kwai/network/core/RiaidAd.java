package com.kwai.network.core;

/**
 * A reward ad rendered from its RIAID template.
 */
public class RiaidAd {
    /**
     * Final, so an ad stays tied to the holder it was made with.
     */
    public final RewardAdHolder holder;

    public RiaidAd(RewardAdHolder holder) {
        this.holder = holder;
    }
}
