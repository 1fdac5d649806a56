// Stand-in for Fyber FairBid's internal com.fyber.fairbid.m1_2.
package com.fyber.fairbid;

public class m1_2 {
}
