// Stand-in for Fyber FairBid's internal com.fyber.fairbid.s2_2.
package com.fyber.fairbid;

public class s2_2 {
}
