// Stand-in for Fyber FairBid's internal com.fyber.fairbid.n7_2.
package com.fyber.fairbid;

public class n7_2 {
}
