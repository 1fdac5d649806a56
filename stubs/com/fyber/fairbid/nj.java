// Stand-in for Fyber FairBid's internal com.fyber.fairbid.nj.
package com.fyber.fairbid;

import java.util.Map;

public class nj {
    public static String a(nj source, yo fetch, Map values) {
        return String.valueOf(values);
    }
}
