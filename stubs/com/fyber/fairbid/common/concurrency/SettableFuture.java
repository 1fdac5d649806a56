// Stand-in for Fyber FairBid's SettableFuture.
package com.fyber.fairbid.common.concurrency;

public class SettableFuture<V> {
    public interface Listener<V> {
        void onComplete(V result, Throwable error);
    }
}
