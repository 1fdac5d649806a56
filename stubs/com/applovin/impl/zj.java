// Stand-in for AppLovin's internal com.applovin.impl.zj.
package com.applovin.impl;

public class zj {
}
