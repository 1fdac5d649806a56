// Stand-in for AppLovin's mediation debugger ad unit (com.applovin.impl.z_2).
package com.applovin.impl;

public class z_2 {
}
