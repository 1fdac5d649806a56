// Stand-in for Fyber FairBid's internal com.fyber.fairbid.q_2.
package com.fyber.fairbid;

public class q_2 {
}
