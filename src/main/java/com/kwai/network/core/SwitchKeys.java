/*
 * Names the switch items by their key strings, one ConfigKey each. The keys cover device info
 * permissions, the interstitial and reward features, and crash gathering. They also cover
 * crash_ration and custom_event_ration.
 */
package com.kwai.network.core;

public class SwitchKeys {
    public static final ConfigKey SWITCH_ENABLE_DEVICE_INFO = new ConfigKey("enable_device_info_permissions");
    public static final ConfigKey SWITCH_ENABLE_FEATURE_INTERSTITIAL = new ConfigKey("enable_feature_interstitial");
    public static final ConfigKey SWITCH_ENABLE_FEATURE_REWARD = new ConfigKey("enable_feature_reward");
    public static final ConfigKey SWITCH_ENABLE_CRASH_GATHER = new ConfigKey("enable_crash_gather");
    public static final ConfigKey SWITCH_CRASH_RATE = new ConfigKey("crash_ration");
    public static final ConfigKey CUSTOM_EVENT_RATION_SWITCH_KEY = new ConfigKey("custom_event_ration");
}
