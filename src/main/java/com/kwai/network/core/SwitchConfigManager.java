package com.kwai.network.core;

import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The switch items by key; once they are loaded the custom-event reporting starts.
 */
public class SwitchConfigManager {
    public static final SwitchConfigManager instance = new SwitchConfigManager();
    /**
     * A concurrent map, so items can be written and read from different threads.
     */
    public final Map<String, AllianceSwitchModel.SwitchItemModel> cache = new ConcurrentHashMap<>();

    public void onLoaded() {
        AdLog.info("AllianceSwitchConfigManager", "loaded " + cache.size());
        // Reporting setup runs on every call to onLoaded. The logged count is the cache size at
        // that moment.
        CustomLoggerConfig.initCustomEventRation();
    }
}
