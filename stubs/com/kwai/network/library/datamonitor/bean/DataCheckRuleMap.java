// Stand-in for the Kwai SDK's data-check rule set.
package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.core.Config;

import java.util.Map;

public class DataCheckRuleMap extends Config {
    public Map<String, CheckPointRuleMap> commonRules;
    public Map<String, CheckPointRuleMap> checkPointRules;
}
