// Stand-in for AppLovin's mediation debugger list event (com.applovin.impl.cc_2).
package com.applovin.impl;

public class cc_2 {
}
