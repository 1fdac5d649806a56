// Stand-in for AppLovin MAX's mediation debugger waterfall activity.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerWaterfallSegmentsActivity extends Activity {
}
