// Stand-in for Fyber FairBid's EventStream.
package com.fyber.fairbid.common.lifecycle;

public class EventStream<T> {
    public static void a(EventStream a, EventStream.EventListener b) {}
    public interface EventListener<T> {
    }
}
