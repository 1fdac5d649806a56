// Stand-in for AppLovin's internal com.applovin.impl.sdk.network.d_2.
package com.applovin.impl.sdk.network;

public class d_2 {
}
