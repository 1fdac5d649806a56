// Stand-in for Fyber FairBid's display result.
package com.fyber.fairbid.common.lifecycle;

public class DisplayResult {
}
