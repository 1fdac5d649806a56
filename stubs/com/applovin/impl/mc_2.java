// Stand-in for AppLovin's internal com.applovin.impl.mc_2.
package com.applovin.impl;

public class mc_2 {
}
