// Stand-in for AppLovin's internal com.applovin.impl.e9_2.
package com.applovin.impl;

public class e9_2 {
}
