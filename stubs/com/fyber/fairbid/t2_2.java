// Stand-in for Fyber FairBid's internal com.fyber.fairbid.t2_2.
package com.fyber.fairbid;

public class t2_2 {
}
