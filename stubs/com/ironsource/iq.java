// Stand-in for IronSource's internal com.ironsource.iq.
package com.ironsource;

public class iq {
}
