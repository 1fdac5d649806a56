package com.kwai.network.core;

import java.util.List;

/**
 * The CDN urls of a manifest, and whether fast CDN selection is switched off.
 */
public class CdnConfigs {
    /**
     * Volatile, so a change made on any thread is seen by the next isDisabled call.
     */
    public static volatile boolean disabled;

    public static List<String> parse(String manifest) {
        return MediaUtils.parseManifestUrls(manifest);
    }

    public static boolean isDisabled() {
        return disabled;
    }
}
