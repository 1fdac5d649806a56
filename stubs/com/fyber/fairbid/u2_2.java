// Stand-in for Fyber FairBid's internal com.fyber.fairbid.u2_2.
package com.fyber.fairbid;

public class u2_2 {
}
