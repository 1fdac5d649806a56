// Stand-in for Fyber FairBid's fetch result.
package com.fyber.fairbid.common.lifecycle;

public class FetchResult {
}
