// Stand-in for Fyber FairBid's MetaAdapter.
package com.fyber.fairbid.sdk.mediation.adapter.meta;

import com.fyber.fairbid.af_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;

public class MetaAdapter {
    public static void a(FetchOptions a, af_2 b, SettableFuture c) {}
}
