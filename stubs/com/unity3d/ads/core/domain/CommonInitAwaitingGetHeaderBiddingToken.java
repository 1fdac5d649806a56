// Stand-in for Unity Ads' CommonInitAwaitingGetHeaderBiddingToken.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void b(CommonInitAwaitingGetHeaderBiddingToken a, String b) {}
}
