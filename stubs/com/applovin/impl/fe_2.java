// Stand-in for AppLovin's internal com.applovin.impl.fe_2.
package com.applovin.impl;

public class fe_2 {
}
