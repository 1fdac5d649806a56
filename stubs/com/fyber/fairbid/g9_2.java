// Stand-in for Fyber FairBid's function interface com.fyber.fairbid.g9_2.
package com.fyber.fairbid;

public interface g9_2 {
    Object apply(Object value);
}
