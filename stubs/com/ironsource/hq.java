// Stand-in for IronSource's internal com.ironsource.hq.
package com.ironsource;

public class hq {
}
