package com.kwai.network.core;

/**
 * Receives what a view does: the code (0 click, 12 to 15 slides), the view and the event it sends.
 */
public interface ActionCallback {
    /**
     * Called once per view action, with the code, the view that acted and its event.
     */
    void onAction(int code, ViewInfo viewInfo, RenderEvent event);
}
