/*
 * Plain holder pairing an int mode with its MaterialInfo.
 */
package com.kwai.network.core;

public final class ClickInfo {
    public int mode;
    public MaterialInfo material;
}
