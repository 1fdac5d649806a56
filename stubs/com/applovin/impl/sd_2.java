// Stand-in for AppLovin's internal com.applovin.impl.sd_2.
package com.applovin.impl;

public class sd_2 {
}
