// Stand-in for AppLovin's internal com.applovin.impl.m5_2.
package com.applovin.impl;

public class m5_2 {
}
