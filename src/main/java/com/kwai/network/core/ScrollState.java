/*
 * Layout state of a scroll node; showScrollBar is false until set.
 */
package com.kwai.network.core;

public class ScrollState extends LayoutState {
    public boolean showScrollBar;
}
