package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad request for an ad unit (slot).
 */
public class AdRequest {
    public final String slotId;
    /**
     * Mutable; its entries are sent as the nested extParams JSON object.
     */
    public final Map<String, String> extParams = new HashMap<>();

    public AdRequest(String slotId) {
        this.slotId = slotId;
    }
}
