/*
 * Answers whether single bits of the device-info permission switch are set. Each method gets the
 * ConfigStore from ServiceManager, reads the same string switch and logs the raw value. When the
 * store or the value is null it falls back to the default string. It then converts the string
 * through JsonUtils.parseBitmask and tests one power of two; the methods differ only in that mask.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

public class DeviceInfoPermissionSwitch {

    public static boolean isPermissionBit9Enabled() {
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        String bits = "00000000000000";
        // The log on the next line prints the value before the fallback, so it shows null when no
        // ConfigStore is registered.
        String value = configStore != null ? configStore.getString(SwitchKeys.SWITCH_ENABLE_DEVICE_INFO, "00000000000000") : null;
        AdLog.info("SwitchKeyConstants", "enable_device_info_permissions: " + value);
        if (value != null) {
            bits = value;
        }
        // 512 is 2^9. For example, if the parsed mask were 640 (512 + 128), this method and
        // isPermissionBit7Enabled would return true and all the others false.
        return (JsonUtils.parseBitmask(bits, 0L, 2) & 512) != 0;
    }

    public static boolean isPermissionBit7Enabled() {
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        String bits = "00000000000000";
        String value = configStore != null ? configStore.getString(SwitchKeys.SWITCH_ENABLE_DEVICE_INFO, "00000000000000") : null;
        AdLog.info("SwitchKeyConstants", "enable_device_info_permissions: " + value);
        if (value != null) {
            bits = value;
        }
        // 128 is 2^7; any other set bits do not affect this result.
        return (JsonUtils.parseBitmask(bits, 0L, 2) & 128) != 0;
    }

    public static boolean isPermissionBit6Enabled() {
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        String bits = "00000000000000";
        String value = configStore != null ? configStore.getString(SwitchKeys.SWITCH_ENABLE_DEVICE_INFO, "00000000000000") : null;
        AdLog.info("SwitchKeyConstants", "enable_device_info_permissions: " + value);
        if (value != null) {
            bits = value;
        }
        // 64 is 2^6. A mask of 96 (64 + 32) makes this true, while bit 5 (value 32) is read by no
        // method here.
        return (JsonUtils.parseBitmask(bits, 0L, 2) & 64) != 0;
    }

    public static boolean isPermissionBit10Enabled() {
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        String bits = "00000000000000";
        String value = configStore != null ? configStore.getString(SwitchKeys.SWITCH_ENABLE_DEVICE_INFO, "00000000000000") : null;
        AdLog.info("SwitchKeyConstants", "enable_device_info_permissions: " + value);
        if (value != null) {
            bits = value;
        }
        // 1024 is 2^10, the highest bit any method here tests.
        return (JsonUtils.parseBitmask(bits, 0L, 2) & 1024) != 0;
    }


    public static boolean isPermissionBit4Enabled() {
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        String bits = "00000000000000";
        String value = configStore != null ? configStore.getString(SwitchKeys.SWITCH_ENABLE_DEVICE_INFO, "00000000000000") : null;
        AdLog.info("SwitchKeyConstants", "enable_device_info_permissions: " + value);
        if (value != null) {
            bits = value;
        }
        // 16 is 2^4.
        return (JsonUtils.parseBitmask(bits, 0L, 2) & 16) != 0;
    }

    public static boolean isPermissionBit3Enabled() {
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        String bits = "00000000000000";
        String value = configStore != null ? configStore.getString(SwitchKeys.SWITCH_ENABLE_DEVICE_INFO, "00000000000000") : null;
        AdLog.info("SwitchKeyConstants", "enable_device_info_permissions: " + value);
        if (value != null) {
            bits = value;
        }
        // 8 is 2^3.
        return (JsonUtils.parseBitmask(bits, 0L, 2) & 8) != 0;
    }

    public static boolean isPermissionBit2Enabled() {
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        String bits = "00000000000000";
        String value = configStore != null ? configStore.getString(SwitchKeys.SWITCH_ENABLE_DEVICE_INFO, "00000000000000") : null;
        AdLog.info("SwitchKeyConstants", "enable_device_info_permissions: " + value);
        if (value != null) {
            bits = value;
        }
        return (JsonUtils.parseBitmask(bits, 0L, 2) & 4) != 0; // 4 = 2^2，位2对应值4
    }

    public static boolean isPermissionBit1Enabled() {
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        String bits = "00000000000000";
        String value = configStore != null ? configStore.getString(SwitchKeys.SWITCH_ENABLE_DEVICE_INFO, "00000000000000") : null;
        AdLog.info("SwitchKeyConstants", "enable_device_info_permissions: " + value);
        if (value != null) {
            bits = value;
        }
        // 2 is 2^1. Bit 0 (value 1), bit 5, bit 8 and bits above 10 are tested by no method here.
        return (JsonUtils.parseBitmask(bits, 0L, 2) & 2) != 0;
    }
}
