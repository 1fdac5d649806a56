// Stand-in for the Kwai SDK's video player (com.kwai.network.library.video): plays through Android's MediaPlayer.
package com.kwai.network.library.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.kwai.network.core.BaseMediaPlayer;
import com.kwai.network.core.MediaDataSource;
import com.kwai.network.core.MediaError;

import java.io.IOException;

public class ExoMediaPlayer extends BaseMediaPlayer {
    final MediaPlayer player = new MediaPlayer();

    public ExoMediaPlayer(Context context) {
        super(context);
        player.setOnPreparedListener(mp -> notifyPrepared());
        player.setOnCompletionListener(mp -> {
            if (completeListener != null) completeListener.onCompletion(this);
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (videoSizeListener != null) videoSizeListener.onVideoSizeChanged(this, width, height, 1, 1);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (bufferListener != null) bufferListener.onBufferingUpdate(this, percent);
        });
        player.setOnSeekCompleteListener(mp -> {
            if (seekListener != null) seekListener.onSeekComplete(this);
        });
        player.setOnErrorListener((mp, what, extra) -> onError(what, extra));
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) notifyFirstFrame();
            if (infoListener != null) infoListener.onInfo(this, what, extra, 0, 0);
            return infoListener != null;
        });
    }

    @Override
    public void prepare() {
        super.prepare();
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError(MediaError.SOURCE_ERROR.code, 0);
        }
    }

    @Override
    public void setDataSource(MediaDataSource source) {
        dataSource = source;
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        reset();
        player.release();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void seekTo(long timeMs) {
        player.seekTo((int) timeMs);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        prepareListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completeListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeListener = listener;
    }

    @Override
    public void setOnBufferingListener(OnBufferingUpdateListener listener) {
        bufferListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }
}
