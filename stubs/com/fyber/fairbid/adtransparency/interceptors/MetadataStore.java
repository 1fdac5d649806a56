// Stand-in for Fyber FairBid's ad-transparency metadata store.
package com.fyber.fairbid.adtransparency.interceptors;

public class MetadataStore {
    public interface MetadataCallback {
    }
}
