// Stand-in for Fyber FairBid's VungleAdapter.
package com.fyber.fairbid.sdk.mediation.adapter.vungle;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.vo;

public class VungleAdapter {
    public static void a(FetchOptions a, VungleAdapter b, vo c, SettableFuture d) {}
}
