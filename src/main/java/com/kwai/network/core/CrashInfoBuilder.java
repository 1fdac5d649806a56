package com.kwai.network.core;

/**
 * Builds the extra values written with a crash of the given type.
 */
public interface CrashInfoBuilder {
    /**
     * The result becomes a JSON object stored as the crash's custom message.
     */
    CustomInfo buildExtraInfo(int crashType);
}
