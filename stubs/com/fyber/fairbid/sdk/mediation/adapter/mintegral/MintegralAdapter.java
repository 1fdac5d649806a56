// Stand-in for Fyber FairBid's MintegralAdapter.
package com.fyber.fairbid.sdk.mediation.adapter.mintegral;

import com.fyber.fairbid.d_2;
import com.mbridge.msdk.MBridgeSDK;
import java.util.Map;

public class MintegralAdapter {
    public static void a(d_2.a_2 a, MBridgeSDK b, Map c, MintegralAdapter d) {}
}
