// Stand-in for IronSource's test-suite activity.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
    public static void c(TestSuiteActivity activity) {}
    public static void d(TestSuiteActivity activity) {}
}
