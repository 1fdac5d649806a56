/*
 * Media failure kinds, each with a fixed numeric code.
 */
package com.kwai.network.core;

public enum MediaError {
    SOURCE_ERROR(1001),
    PLAY_ERROR(1002);

    public final int code;

    MediaError(int code) {
        this.code = code;
    }
}
