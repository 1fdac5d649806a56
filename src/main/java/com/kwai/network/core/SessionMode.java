/*
 * Session modes; NORMAL is the only value.
 */
package com.kwai.network.core;

public enum SessionMode {
    NORMAL
}
