/*
 * Reads and writes a CheckPointRuleMap as JSON. fromJson fills the check rate, the append script
 * and a map of ReportCheckDataRule keyed by rule name, and toJson writes the same three keys back.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.ReportCheckDataRule;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CheckPointRuleMapParser implements ConfigParser {
    public CheckPointRuleMapParser() {
    }

    @Override
    public void fromJson(Config config, JSONObject json) {
        CheckPointRuleMap checkPointRuleMap = (CheckPointRuleMap)config;
        // A null input leaves every field of the config as it was.
        if (json != null) {
            // A missing or non-numeric checkRate falls back to 1.0.
            checkPointRuleMap.checkRate = json.optDouble("checkRate", Double.valueOf("1.0").doubleValue());
            checkPointRuleMap.appendScript = json.optString("appendScript");
            // optString turns an explicit JSON null into the text "null", so that case is mapped
            // to an empty string, the same result as a missing key.
            if (JSONObject.NULL.toString().equals(checkPointRuleMap.appendScript)) {
                checkPointRuleMap.appendScript = "";
            }

            JSONObject rulesJson = json.optJSONObject("ruleMap");
            // The map is always replaced, so rules from an earlier parse do not survive a second
            // one.
            checkPointRuleMap.ruleMap = new HashMap();
            // When "ruleMap" is missing, the rule map stays empty.
            Iterator keys = rulesJson != null ? rulesJson.keys() : Collections.emptyIterator();

            while(keys.hasNext()) {
                String key = (String)keys.next();

                // A rule whose parsing throws is left out of the map, and the remaining keys still
                // load.
                try {
                    Config rule = new ReportCheckDataRule();
                    rule.parseJson(rulesJson.optJSONObject(key));
                    ((HashMap) checkPointRuleMap.ruleMap).put(key, rule);
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    public JSONObject toJson(Config config, JSONObject json) {
        CheckPointRuleMap checkPointRuleMap = (CheckPointRuleMap)config;
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putDouble(json, "checkRate", checkPointRuleMap.checkRate);
        String appendScript = checkPointRuleMap.appendScript;
        // A null or empty script is not written, and fromJson reads the missing key back as an
        // empty string.
        if (appendScript != null && !appendScript.equals("")) {
            JsonUtils.putString(json, "appendScript", checkPointRuleMap.appendScript);
        }

        JsonUtils.putMap(json, "ruleMap", checkPointRuleMap.ruleMap);
        return json;
    }
}
