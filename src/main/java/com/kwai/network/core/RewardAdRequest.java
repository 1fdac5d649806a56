/*
 * An AdRequest for a reward ad slot, built from the slot id alone.
 */
package com.kwai.network.core;

public class RewardAdRequest extends AdRequest {
    public RewardAdRequest(String slotId) {
        super(slotId);
    }
}
