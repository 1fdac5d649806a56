/*
 * Prepared listener for a media player that applies a start and seek once preparation ends.
 * onPrepared records that preparation finished and forwards the event to every listener in the
 * list, in order. It then starts playback and seeks when startPending and pendingSeekPosition call
 * for it.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder implements MediaPlayerApi.OnPreparedListener {
    public boolean prepared = false;
    public boolean startPending = false;
    public int pendingSeekPosition = 0;
    public final List<MediaPlayerApi.OnPreparedListener> listeners = new ArrayList<>();

    @Override
    public void onPrepared(@NonNull MediaPlayerApi mediaPlayerApi) {
        this.prepared = true;
        for (MediaPlayerApi.OnPreparedListener onPreparedListener : this.listeners) {
            onPreparedListener.onPrepared(mediaPlayerApi);
        }
        // Start runs before the seek. A position of 0 or less is not sought, and a used position
        // resets to 0 so it applies once. startPending is left as it was.
        if (this.startPending) {
            mediaPlayerApi.start();
            int position = this.pendingSeekPosition;
            if (position > 0) {
                mediaPlayerApi.seekTo(position);
                this.pendingSeekPosition = 0;
            }
        }
    }
}
