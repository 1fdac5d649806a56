// Stand-in for AppLovin's logger (com.applovin.impl.sdk.n_2).
package com.applovin.impl.sdk;

public class n_2 {
    public void a(String tag, String message) {}
}
