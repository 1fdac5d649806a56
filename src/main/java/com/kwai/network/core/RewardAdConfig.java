/*
 * An AdConfig for reward ads that hands its load callback to AdConfig unchanged.
 */
package com.kwai.network.core;

public class RewardAdConfig extends AdConfig {
    public RewardAdConfig(LoadCallback callback) {
        super(callback);
    }
}
