/*
 * Adapts a MediaPlayerService.Player to the MediaPlayerApi interface. Every control and query call
 * forwards to player when it exists; each listener setter wraps the caller's listener in a lambda
 * that reports this adapter, not the underlying session, as the source and drops arguments
 * MediaPlayerApi does not carry. Completion is handled through onCompletionLoop, which can replay
 * the video in place.
 */
package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.io.IOException;

/**
 * 视频播放器
 */
public final class RiaidMediaPlayer implements MediaPlayerApi {

    /**
     * Wraps a session from MediaPlayerService. If the service is missing at construction, player stays
     * null and every call becomes a no-op that returns 0 or false.
     */
    @Nullable
    public final MediaPlayerService mediaService;
    @Nullable
    public MediaPlayerService.Player player;

    /**
     * The player is created once here; if the service lookup fails it stays null, since nothing in
     * this class assigns it later.
     */
    public RiaidMediaPlayer(@NonNull Context context) {
        mediaService = ServiceManager.get(MediaPlayerService.class);
        if (mediaService != null) {
            this.player = mediaService.createPlayer(context);
        } else {
            AdLog.warn("RiaidMediaPlayerServiceImpl", "riaid media player init failed, media service is null");
        }
    }

    // 获取当前播放位置
    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0L;
    }

    // 获取视频宽度
    @Override
    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        }
        return 0;
    }

    // 获取视频的时长
    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0L;
    }

    // 释放播放器
    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    // 开始播放
    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    // 设置音量
    @Override
    public void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    // 暂停播放
    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    // 获取视频高度
    @Override
    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        }
        return 0;
    }

    // 停止播放
    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    // 播放 seekTo
    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    // 设置 surface
    @Override
    public void setSurface(@NonNull Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    // 设置 onPrepareListener
    @Override
    public void setOnPreparedListener(@NonNull MediaPlayerApi.OnPreparedListener listener) {
        // When player is null the listener is dropped, not stored, so it is never called; the same
        // holds for every setter below.
        if (player != null) {
            // The lambda's session argument is ignored; listeners receive this adapter, so any
            // calls they make go back through its null checks.
            player.setOnPreparedListener(session -> notifyListener(listener, session));
        }
    }

    // 设置 seekCompleteListener
    @Override
    public void setOnSeekCompleteListener(@NonNull MediaPlayerApi.OnSeekCompleteListener listener) {
        if (player != null) {
            player.setOnSeekCompleteListener(session -> listener.onSeekComplete(this));
        }
    }

    // 设置视频尺寸改变的监听
    @Override
    public void setOnVideoSizeChangedListener(@NonNull MediaPlayerApi.OnVideoSizeListener listener) {
        if (player != null) {
            // The sample aspect ratio values sarNum and sarDen reach onVideoSizeEvent but are not
            // passed on to the listener.
            player.setOnVideoSizeChangedListener((session, width, height, sarNum, sarDen) ->
                    onVideoSizeEvent(listener, session, width, height, sarNum, sarDen));
        }
    }

    // 设置播放完成的监听
    @Override
    public void setOnCompletionListener(@NonNull MediaPlayerApi.OnCompletionListener listener) {
        if (player != null) {
            player.setOnCompletionListener(session -> onCompletionLoop(listener, session));
        }
    }

    // 设置错误监听
    @Override
    public void setOnErrorListener(@NonNull MediaPlayerApi.OnErrorListener listener) {
        if (player != null) {
            // The listener's boolean result is returned to the player as the lambda's result.
            player.setOnErrorListener((session, what, extra) -> onErrorEvent(listener, session, what, extra));
        }
    }

    // 设置 info 监听
    @Override
    public void setOnInfoListener(@NonNull MediaPlayerApi.OnInfoListener listener) {
        if (player != null) {
            // Only what and the first extra are forwarded; extra2 and extra3 are dropped.
            player.setOnInfoListener((session, what, extra, extra2, extra3) -> onInfoEvent(listener, session, what, extra));
        }
    }

    // 设置数据源
    @Override
    public void setDataSource(String url, String manifest) {
        if (player != null) {
            try {
                MediaDataSource.MediaDataSourceBuilder builder = new MediaDataSource.MediaDataSourceBuilder();
                builder.url = url;
                builder.manifest = manifest;
                // For example, a url with a null or empty manifest builds a URL-type source, while
                // any non-empty manifest makes it MANIFEST, with url still set on the builder.
                builder.type = !TextUtils.isEmpty(manifest)
                        ? MediaDataSource.MediaDataSourceType.MANIFEST : MediaDataSource.MediaDataSourceType.URL;
                MediaDataSource source = new MediaDataSource(builder);
                player.setDataSource(source);
            } catch (IOException e) {
                AdLog.report(e);
                AdLog.warn("RiaidMediaPlayerServiceImpl", "setDataSource IOException, reason " + e);
            }
        }
    }

    // 设置缓存的监听
    @Override
    public void setOnBufferingListener(@NonNull MediaPlayerApi.OnBufferingListener listener) {
        if (player != null) {
            player.setOnBufferingListener((session, percent) -> onBufferingEvent(listener, session, percent));
        }
    }

    // 视频是否正在播放
    @Override
    public boolean isPlaying() {
        // False both when nothing is playing and when no player exists.
        return player != null && player.isPlaying();
    }


    // 准备完成
    public void notifyListener(MediaPlayerApi.OnPreparedListener listener, MediaPlayerService.Player player) {
        // The player argument is unused; the prepared event names this adapter.
        listener.onPrepared(this);
    }

    // 视频尺寸改变
    public void onVideoSizeEvent(
            MediaPlayerApi.OnVideoSizeListener listener,
            MediaPlayerService.Player player,
            int width, int height, int sarNum, int sarDen
    ) {
        listener.onVideoSizeChanged(this, width, height);
    }

    // 视频播放完成，循环播放时从头开始
    public void onCompletionLoop(
            MediaPlayerApi.OnCompletionListener listener,
            MediaPlayerService.Player player) {
        // Only a CompletionState keeps a loop count; any other listener is told of the completion.
        if (!(listener instanceof CompletionState)) {
            listener.onCompletion(this);
            return;
        }
        CompletionState state = (CompletionState) listener;
        // The loop count rises on every completion, looping or not, before the handler is notified
        // and before any restart.
        state.loopCount++;
        if (state.handler != null) {
            state.handler.sendMessage(4);
        }
        // Looping replays from the start by calling this adapter's own seekTo(0) and then start; a
        // CompletionState's onCompletion is never called here.
        if (state.looping) {
            seekTo(0L);
            start();
        }
    }

    // 视频播放错误
    private boolean onErrorEvent(
            MediaPlayerApi.OnErrorListener listener,
            MediaPlayerService.Player player,
            int what, int extra
    ) {
        return listener.onError(this, what, extra);
    }

    // 视频播放信息
    private boolean onInfoEvent(
            MediaPlayerApi.OnInfoListener listener,
            MediaPlayerService.Player player,
            int what, int extra
    ) {
        return listener.onInfo(this, what, extra);
    }

    private void onBufferingEvent(
            MediaPlayerApi.OnBufferingListener listener,
            MediaPlayerService.Player player,
            int percent
    ) {
        listener.onBufferingUpdate(this, percent);
    }
}
