// Stand-in for Fyber FairBid's internal com.fyber.fairbid.t1_2.
package com.fyber.fairbid;

public class t1_2 {
}
