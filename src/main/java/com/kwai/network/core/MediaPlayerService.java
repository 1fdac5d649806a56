/*
 * Service contract for obtaining a media player, plus the Player interface that callers drive.
 * createPlayer is deprecated and returns a Player. isAvailable defaults to true, so
 * implementations need not override it. A Player exposes setters for the data source, surface,
 * volume and listeners, alongside playback controls and getters for size, duration and position.
 * Every listener callback receives the Player that raised it.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.Surface;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.io.IOException;

public interface MediaPlayerService extends Service {

    @Deprecated
    MediaPlayerService.Player createPlayer(Context context);

    @Override
    default boolean isAvailable() {
        return true;
    }

    public interface Player {

        public interface OnInfoListener {
            /**
             * onInfo reports a what code with three extra integers, while onError carries only one
             * extra.
             */
            void onInfo(MediaPlayerService.Player mp, int what, int extra1, int extra2, int extra3);
        }

        public interface OnErrorListener {
            boolean onError(MediaPlayerService.Player mp, int what, int extra);
        }

        public interface OnSeekCompleteListener {
            void onSeekComplete(MediaPlayerService.Player mp);
        }

        public interface OnCompletionListener {
            void onCompletion(MediaPlayerService.Player mp);
        }

        public interface OnPreparedListener {
            void onPrepared(MediaPlayerService.Player mp);
        }

        /**
         * SinkMarker, SourceMarker and ResultMarker declare no methods.
         */
        public interface SinkMarker {
        }

        public interface SourceMarker {
        }

        public interface ResultMarker {
        }

        void pause();

        void release();

        void start();

        boolean isPlaying();

        int getVideoWidth();

        int getVideoHeight();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long timeMs);

        void setSurface(Surface surface);

        void setVolume(float left, float right);

        void prepare();

        void stop();

        /**
         * setDataSource is the only Player method declaring a checked exception.
         */
        void setDataSource(MediaDataSource source) throws IOException;

        void setOnPreparedListener(OnPreparedListener listener);

        void setOnCompletionListener(OnCompletionListener listener);

        void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

        void setOnBufferingListener(OnBufferingUpdateListener listener);

        void setOnSeekCompleteListener(OnSeekCompleteListener listener);

        void setOnErrorListener(OnErrorListener listener);

        void setOnInfoListener(OnInfoListener listener);

        public interface OnVideoSizeChangedListener {
            void onVideoSizeChanged(MediaPlayerService.Player mp, int width, int height, int sarNum, int sarDen);
        }

        public interface OnBufferingUpdateListener {
            void onBufferingUpdate(MediaPlayerService.Player mp, int percent);
        }

        public interface OnFirstFrameListener {
            void onFirstFrame(MediaPlayerService.Player mp);
        }
    }
}
