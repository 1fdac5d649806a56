/*
 * Base for concrete media players that tracks the data source, the resolved play URL and the
 * prepare start time, and turns playback milestones into analytics events. prepare() resolves the
 * URL from the data source and stamps startTime. Subclasses then call notifyPrepared() and
 * notifyFirstFrame(), which report the time elapsed since that stamp and forward to the registered
 * listeners. onError() reports a failure and lets the error listener decide whether it was
 * handled. reset() clears the timer and every listener, so a reused player reports from a fresh
 * start.
 */
package com.kwai.network.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定义视频播放基础操作
 */
public abstract class BaseMediaPlayer implements MediaPlayerService.Player {
    @NonNull public final Context context;

    @Nullable public MediaDataSource dataSource;
    @Nullable public String sourceUrl;
    @Nullable public String url;
    /**
     * When true, notifyPrepared() calls start() right after the prepared listener has run.
     */
    public boolean autoStart = false;
    public boolean prepared;

    /**
     * Elapsed-realtime stamp taken in prepare(); 0 means no prepare has been stamped, and the
     * durations reported later fall back to 0.
     */
    public long startTime = 0;
    // listeners
    @Nullable public MediaPlayerService.Player.OnPreparedListener prepareListener;
    @Nullable public MediaPlayerService.Player.OnCompletionListener completeListener;
    @Nullable public MediaPlayerService.Player.OnVideoSizeChangedListener videoSizeListener;
    @Nullable public MediaPlayerService.Player.OnBufferingUpdateListener bufferListener;
    @Nullable public MediaPlayerService.Player.OnSeekCompleteListener seekListener;
    @Nullable public MediaPlayerService.Player.OnErrorListener errorListener;
    @Nullable public MediaPlayerService.Player.OnInfoListener infoListener;
    @Nullable public MediaPlayerService.Player.OnFirstFrameListener firstFrameListener;

    public BaseMediaPlayer(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Reports the failure, logs an error event with the current url, then returns the error
     * listener's answer; with no listener it returns false.
     */
    public boolean onError(int what, int extra) {
        int errorCode = MediaError.PLAY_ERROR.code;
        MediaUtils.reportError(errorCode, "播放失败，what: " + what + ", extra: " + extra);

        String url = this.url;
        int hash = hashCode();
        JSONObject extraArgs = new JSONObject();
        try {
            extraArgs.put("url", url);
            extraArgs.put("error_code", what);
            extraArgs.put("error_message", "播放失败");
            extraArgs.put("hash_code", hash);
        } catch (JSONException e) {
            AdLog.debug("ks_ad_video_log", "媒体播放器埋点上报失败，e: " + e.getMessage());
        }

        CustomLoggerConfig.installLogger.logEvent("alliance_media_player_error", extraArgs);

        return (errorListener != null) && errorListener.onError(this, what, extra);
    }

    @Override
    public void prepare() {
        // A missing source also goes through onError() before the exception, so the error listener
        // hears about it even though the caller gets an IllegalStateException.
        if (dataSource == null) {
            MediaUtils.reportError(MediaError.SOURCE_ERROR.code, "MediaSource is null");
            onError(MediaError.SOURCE_ERROR.code, MediaError.SOURCE_ERROR.code);
            throw new IllegalStateException("MediaSource is null");
        }
        startTime = SystemClock.elapsedRealtime();
        MediaDataSource.MediaDataSourceType type = dataSource.type;
        // URL sources play their url directly; every other type starts from the manifest text.
        String url = type == MediaDataSource.MediaDataSourceType.URL ? dataSource.url : dataSource.manifest;
        if (type == MediaDataSource.MediaDataSourceType.MANIFEST) {
            // 清单类型取第一条链接
            ArrayList<String> urls = (ArrayList<String>) MediaUtils.parseManifestUrls(url);
            // An empty manifest list leaves url null, which trips the empty check below.
            url = !urls.isEmpty() ? urls.get(0) : null;
        }

        int hash = hashCode();
        JSONObject extraArgs = new JSONObject();
        try {
            extraArgs.put("url", url);
            extraArgs.put("hash_code", hash);
        } catch (JSONException e) {
            AdLog.debug("ks_ad_video_log", "媒体播放器埋点上报失败，e: " + e.getMessage());
        }

        CustomLoggerConfig.installLogger.logEvent("alliance_media_player_prepare", extraArgs);

        // This check comes after the prepare event, so an empty URL is still logged before the
        // exception is thrown.
        if (TextUtils.isEmpty(url)) {
            MediaUtils.reportError(MediaError.SOURCE_ERROR.code, "MediaSource url is null");
            throw new IllegalStateException("MediaSource url is null");
        }
        // url and sourceUrl change only once a non-empty URL is found; a failed prepare leaves the
        // previous values.
        this.url = url;
        sourceUrl = url;
    }

    public void notifyFirstFrame() {
        AdLog.debug("ks_ad_video_log","notifyOnFirstFrame");

        long cost = 0;
        // Example: startTime 1000 and the first frame at 1350 elapsed ms gives duration_ms 350;
        // after reset() startTime is 0 and 0 is sent.
        if (startTime > 0) {
            cost = SystemClock.elapsedRealtime() - startTime;

        }

        String url = this.url;
        int hash = hashCode();
        JSONObject extraArgs = new JSONObject();
        try {
            extraArgs.put("url", url);
            extraArgs.put("duration_ms", cost);
            extraArgs.put("hash_code", hash);
        } catch (JSONException e) {
            AdLog.debug("ks_ad_video_log", "媒体播放器埋点上报失败，e: " + e.getMessage());
        }

        CustomLoggerConfig.installLogger.logEvent("alliance_media_player_first_frame", extraArgs);

        if (firstFrameListener != null) {
            firstFrameListener.onFirstFrame(this);
        }
    }

    public final void notifyPrepared() {
        AdLog.debug("ks_ad_video_log","notifyOnPrepared");

        long cost = 0;
        if (startTime > 0) {
            cost = SystemClock.elapsedRealtime() - startTime;
        }

        String url = this.url;
        int hash = hashCode();
        JSONObject extraArgs = new JSONObject();
        try {
            extraArgs.put("url", url);
            extraArgs.put("duration_ms", cost);
            extraArgs.put("hash_code", hash);
        } catch (JSONException e) {
            AdLog.debug("ks_ad_video_log", "媒体播放器埋点上报失败，e: " + e.getMessage());
        }

        CustomLoggerConfig.installLogger.logEvent("alliance_media_player_prepared", extraArgs);

        // prepared is set before the listener runs, so both the listener and an autoStart start()
        // see the player as prepared.
        prepared = true;
        if (prepareListener != null) {
            prepareListener.onPrepared(this);
        }

        if (autoStart) {
            start();
        }
    }

    /**
     * Only startTime and the listeners are cleared; prepared, url, sourceUrl, dataSource and
     * autoStart keep their values.
     */
    public void reset() {
        startTime = 0;
        firstFrameListener = null;
        prepareListener = null;
        completeListener = null;
        bufferListener = null;
        videoSizeListener = null;
        seekListener = null;
        infoListener = null;
        errorListener = null;
    }

}
