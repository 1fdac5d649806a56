// Stand-in for AppLovin's internal com.applovin.impl.tl.
package com.applovin.impl;

public class tl {
}
