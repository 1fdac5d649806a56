// Stand-in for the Kwai SDK's crash sampling config.
package com.kwai.network.library.crash.model;

import java.util.HashMap;

public class CrashRation {
    public HashMap<String, Double> rates;
}
