/*
 * Holds one DataCheckRuleMap, built once when the class loads from an embedded JSON rule set.
 * INSTANCE.getRules() and the static rules field return the same object.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;

import org.json.JSONObject;

public final class DataCheckRules {
    public static final DataCheckRules INSTANCE = new DataCheckRules();
    public static final DataCheckRuleMap rules;

    public final DataCheckRuleMap getRules() {
        return rules;
    }

    static {
        // The JSON has shared commonRules, which checkByRule scripts refer to by name, and
        // checkPoint rules. The knAdInfo checkpoint checks for a missing creative id, a missing or
        // "0" price, a missing video url and a missing riaid string. Its track info check goes
        // through trackInfoRules, which in turn refers to trackUrlRules.
        try {
            DataCheckRuleMap ruleMap = new DataCheckRuleMap();
            ruleMap.parseJson(new JSONObject("{\n    \"commonRules\":{\n        \"trackInfoRules\":{\n            \"ruleMap\":{\n                \"no_track_info\":{\n                    \"conditionScript\":\"checkByRule(\\\"adTrackUrl\\\",\\\"trackUrlRules\\\")\"\n                }\n            }\n        },\n        \"trackUrlRules\":{\n            \"ruleMap\":{\n                \"no_track_info\":{\n                    \"conditionScript\":\"isUrlNotValid(\\\".url\\\")\"\n                }\n            }\n        }\n    },\n    \"checkPoint\":{\n        \"knAdInfo\":{\n            \"ruleMap\":{\n                \"no_creative_id\":{\n                    \"conditionScript\":\"isNullOrEmpty(\\\".creativeId\\\")\"\n                },\n                \"no_price\":{\n                    \"conditionScript\":\"isNullOrEmpty(\\\".price\\\")||visit(\\\".price\\\")==\\\"0\\\"\"\n                },\n                \"no_video_url\":{\n                    \"conditionScript\":\"isNullOrEmpty(\\\"knPackInfo.videoInfo.cdn.url\\\")\"\n                },\n                \"no_default_riaid\":{\n                    \"conditionScript\":\"isNullOrEmpty(\\\"knPackInfo.riaidBase64Str\\\")\"\n                },\n                \"no_track_info\":{\n                    \"conditionScript\":\"checkByRule(\\\"adTrackInfo\\\",\\\"trackInfoRules\\\")\"\n                }\n            }\n        }\n    }\n}"));
            rules = ruleMap;
        } catch (Throwable e) {
            // A parse failure escapes as an unchecked throw, so class initialization fails.
            // Writing it as a throw also lets the compiler treat the final rules field as
            // definitely assigned.
            throw sneakyThrow(e);
        }
    }

    /**
     * Erasure makes the cast to T unchecked at run time, so any Throwable, checked or not, is
     * rethrown unchanged without a throws clause naming it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
