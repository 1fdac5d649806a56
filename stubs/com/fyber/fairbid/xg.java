// Stand-in for Fyber FairBid's internal log formatter com.fyber.fairbid.xg.
package com.fyber.fairbid;

public class xg {
    public static String a(xg formatter, String format, Object[] args) {
        return String.format(format, args);
    }
}
