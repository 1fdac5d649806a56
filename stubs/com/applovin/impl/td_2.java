// Stand-in for AppLovin's internal com.applovin.impl.td_2.
package com.applovin.impl;

public class td_2 {
}
