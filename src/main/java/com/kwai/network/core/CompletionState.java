package com.kwai.network.core;

import androidx.annotation.Nullable;

/**
 * Playback state of a video view that listens for completion: how often it completed, whether it
 * loops, and where its state messages go.
 */
public abstract class CompletionState implements MediaPlayerApi.OnCompletionListener {
    public int loopCount;
    public boolean looping;
    /**
     * May be null; check before sending a state message.
     */
    @Nullable
    public StateHandler handler;

    public interface StateHandler {
        void sendMessage(int what);
    }
}
