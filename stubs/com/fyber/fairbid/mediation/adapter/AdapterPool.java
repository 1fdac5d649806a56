// Stand-in for Fyber FairBid's adapter pool.
package com.fyber.fairbid.mediation.adapter;

import com.fyber.fairbid.mediation.abstr.NetworkAdapter;

public class AdapterPool {
    public static void a(AdapterPool pool, NetworkAdapter adapter, Boolean result, Throwable error) {}
}
