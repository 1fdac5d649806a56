// Stand-in for the Kwai SDK's data-check rule map of one check point.
package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.core.Config;

import java.util.Map;

public class CheckPointRuleMap extends Config {
    public double checkRate;
    public String appendScript;
    public Map<String, Config> ruleMap;
}
