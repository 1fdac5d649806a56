package com.kwai.network.core;

/**
 * An action of a view: its click and the event it sends.
 */
public final class ActionInfo {
    /**
     * Both fields start null until set.
     */
    public ClickInfo click;
    public RenderEvent action;
}
