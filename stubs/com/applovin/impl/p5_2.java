// Stand-in for AppLovin's internal com.applovin.impl.p5_2.
package com.applovin.impl;

public class p5_2 {
}
