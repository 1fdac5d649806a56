/*
 * Reads and writes a DataCheckRuleMap as JSON. fromJson builds two maps of CheckPointRuleMap,
 * keyed by the JSON keys under "commonRules" and "checkPoint". toJson writes both maps back under
 * those same keys. The config passed in must be a DataCheckRuleMap or the cast fails.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class DataCheckRuleParser implements ConfigParser {
    @Override
    public void fromJson(Config config, JSONObject jsonObject) {
        DataCheckRuleMap ruleMap = (DataCheckRuleMap) config;
        // A null JSON object leaves the config unchanged. Otherwise both maps are replaced with
        // new ones; a missing or non-object key gives an empty map.
        if (jsonObject != null) {
            JSONObject commonRules = jsonObject.optJSONObject("commonRules");
            ruleMap.commonRules = new HashMap<>();
            Iterator<String> commonRulesKeys = commonRules != null ? commonRules.keys() : Collections.emptyIterator();
            while (commonRulesKeys.hasNext()) {
                String key = commonRulesKeys.next();
                try {
                    CheckPointRuleMap checkPointRuleMap = new CheckPointRuleMap();
                    // A key whose value is not an object passes null to parseJson. Any exception
                    // while parsing drops only that key, and the loop moves on.
                    checkPointRuleMap.parseJson(commonRules.optJSONObject(key));
                    ((HashMap) ruleMap.commonRules).put(key, checkPointRuleMap);
                } catch (Exception e) {

                }
            }

            // The JSON key here is "checkPoint", while the field it fills is checkPointRules.
            JSONObject checkPointRules = jsonObject.optJSONObject("checkPoint");
            ruleMap.checkPointRules = new HashMap<>();
            Iterator<String> checkPointRulesKeys = checkPointRules != null ? checkPointRules.keys() : Collections.emptyIterator();
            while (checkPointRulesKeys.hasNext()) {
                String key = checkPointRulesKeys.next();
                try {
                    CheckPointRuleMap checkPointRuleMap = new CheckPointRuleMap();
                    checkPointRuleMap.parseJson(checkPointRules.optJSONObject(key));
                    ((HashMap) ruleMap.checkPointRules).put(key, checkPointRuleMap);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public JSONObject toJson(Config config, JSONObject jsonObject) {
        DataCheckRuleMap ruleMap = (DataCheckRuleMap) config;
        // A null target gets a new object; otherwise the given object is filled and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.put(jsonObject, "commonRules", ruleMap.commonRules);
        JsonUtils.put(jsonObject, "checkPoint", ruleMap.checkPointRules);
        return jsonObject;
    }
}
