/*
 * Base class for config models whose JSON conversion goes to a ConfigParser, found in a static
 * registry by the instance's exact runtime class. Both parseJson and toJson look the parser up
 * with getClass(), so a subclass of a registered class finds no parser.
 */
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.library.crash.config.MonitorConfig;
import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogEndResponse;
import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A config model read from and written to JSON by the parser of its class; a class without a
 * parser reads and writes nothing.
 */
public abstract class Config {
    /**
     * Keyed by exact class; filled once in the static block below and only read after that.
     */
    static final Map<Class<?>, ConfigParser> parsers = new HashMap<>();

    static {
        parsers.put(AllianceSwitchModel.SwitchItemModel.class, new SwitchItemJsonParser());
        parsers.put(DataCheckRuleMap.class, new DataCheckRuleParser());
        parsers.put(CheckPointRuleMap.class, new CheckPointRuleMapParser());
        parsers.put(KNPackInfo.class, new KNPackInfoParser());
        parsers.put(ObiwanConfig.LogConfig.class, new LogConfigParser());
        parsers.put(LogEndResponse.class, new LogEndResponseParser());
        parsers.put(MonitorConfig.class, new MonitorConfigSerializer());
    }

    public void parseJson(JSONObject json) {
        ConfigParser parser = parsers.get(getClass());
        if (parser != null) {
            parser.fromJson(this, json);
        }
    }

    public JSONObject toJson() {
        ConfigParser parser = parsers.get(getClass());
        // A null target is passed to the parser; with no parser, an empty JSONObject is returned
        // instead of null.
        return parser != null ? parser.toJson(this, null) : new JSONObject();
    }
}
