// Stand-in for Fyber FairBid's consumer interface com.fyber.fairbid.i6_2.
package com.fyber.fairbid;

public interface i6_2 {
    void accept(Object value);
}
