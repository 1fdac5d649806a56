/*
 * Holds one MaterialInfo for each view event: show, click, close and error.
 */
package com.kwai.network.core;

public final class DynamicInfo {
    public MaterialInfo showEvent;
    public MaterialInfo clickEvent;
    public MaterialInfo closeEvent;
    public MaterialInfo errorEvent;
}
