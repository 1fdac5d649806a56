// Stand-in for Fyber FairBid's predicate interface com.fyber.fairbid.j7_2.
package com.fyber.fairbid;

public interface j7_2 {
    boolean a(Object value);
}
