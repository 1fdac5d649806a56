// Stand-in for IronSource's AdInfo.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo(val adNetwork: String, val revenue: Double, val instanceId: String)
