// Stand-in for IronSource's internal com.ironsource.dq.
package com.ironsource;

public class dq {
}
