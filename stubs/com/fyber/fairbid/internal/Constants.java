// Stand-in for Fyber FairBid's constants and ad types.
package com.fyber.fairbid.internal;

public class Constants {
    public enum AdType {
        BANNER
    }
}
