// Stand-in for Fyber FairBid's network adapter base class.
package com.fyber.fairbid.mediation.abstr;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;

public class NetworkAdapter {
    public static void a(NetworkAdapter adapter) {}
    public static void a(NetworkAdapter adapter, boolean enabled, Boolean result, Throwable error) {}
    public static void a(NetworkAdapter adapter, FetchOptions options, SettableFuture future, Boolean result, Throwable error) {}
}
