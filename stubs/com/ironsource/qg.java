// Stand-in for IronSource's internal com.ironsource.qg.
package com.ironsource;

public class qg {
}
