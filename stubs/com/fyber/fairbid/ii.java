// Stand-in for Fyber FairBid's internal com.fyber.fairbid.ii.
package com.fyber.fairbid;

public class ii {
}
