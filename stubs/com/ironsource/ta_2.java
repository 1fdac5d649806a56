// Stand-in for IronSource's internal com.ironsource.ta_2.
package com.ironsource;

public class ta_2 {
}
