// Stand-in for Fyber FairBid's internal com.fyber.fairbid.af_2.
package com.fyber.fairbid;

public class af_2 {
}
