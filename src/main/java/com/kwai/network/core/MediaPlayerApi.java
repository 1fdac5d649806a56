/*
 * Player contract for video views: playback control, queries for position, duration and video
 * size, a data source given as a url or a manifest, and one setter for each of the seven listener
 * types.
 */
package com.kwai.network.core;

import android.view.Surface;

/**
 * Video player as the RIAID views use it. Every callback gets the player that raised it.
 */
public interface MediaPlayerApi {
    long getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    long getDuration();

    boolean isPlaying();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position);

    void setVolume(float left, float right);

    void setSurface(Surface surface);

    void setDataSource(String url, String manifest);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnBufferingListener(OnBufferingListener listener);

    interface OnPreparedListener {
        void onPrepared(MediaPlayerApi player);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayerApi player);
    }

    interface OnVideoSizeListener {
        void onVideoSizeChanged(MediaPlayerApi player, int width, int height);
    }

    interface OnCompletionListener {
        void onCompletion(MediaPlayerApi player);
    }

    /**
     * Returns whether the error was handled; by default it is not.
     */
    interface OnErrorListener {
        /**
         * With no abstract method, this interface cannot be a lambda target; an implementer
         * overrides onError and returns true to mark the error handled.
         */
        default boolean onError(MediaPlayerApi player, int what, int extra) {
            return false;
        }
    }

    interface OnInfoListener {
        /**
         * Has no default, so each implementation must say whether it handled the info event.
         */
        boolean onInfo(MediaPlayerApi player, int what, int extra);
    }

    interface OnBufferingListener {
        void onBufferingUpdate(MediaPlayerApi player, int percent);
    }
}
