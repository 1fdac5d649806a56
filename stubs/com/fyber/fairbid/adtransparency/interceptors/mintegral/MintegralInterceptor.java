// Stand-in for Fyber FairBid's Mintegral ad-transparency interceptor.
package com.fyber.fairbid.adtransparency.interceptors.mintegral;

import com.fyber.fairbid.adtransparency.interceptors.MetadataStore;

public class MintegralInterceptor {
    public static void a(MetadataStore.MetadataCallback callback) {}
}
