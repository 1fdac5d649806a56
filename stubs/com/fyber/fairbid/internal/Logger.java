// Stand-in for Fyber FairBid's logger and its lazy message.
package com.fyber.fairbid.internal;

public class Logger {
    public interface a_2 {
        String a_6();
    }
}
