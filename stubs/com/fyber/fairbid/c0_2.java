// Stand-in for Fyber FairBid's internal com.fyber.fairbid.c0_2.
package com.fyber.fairbid;

public class c0_2 {
}
