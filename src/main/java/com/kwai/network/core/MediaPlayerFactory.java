/*
 * Creates an ExoMediaPlayer and attaches a MediaDataSource to it. The source type comes from the
 * manifest and video URLs: a manifest selects MANIFEST, a plain URL selects URL with a fast-CDN
 * availability check, and with neither the type is URL with fast CDN requested. The fast-CDN
 * choice is finally cleared whenever CdnConfigs reports CDN disabled.
 */
package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.video.ExoMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;

public final class MediaPlayerFactory implements MediaPlayerService {
    /**
     * Both URLs are empty here, so the last branch always runs and the source type is URL.
     */
    @Override
    public Player createPlayer(Context context) {
        MediaDataSource.MediaDataSourceBuilder builder = new MediaDataSource.MediaDataSourceBuilder();
        String videoUrl = "";
        builder.url = videoUrl;
        String manifestUrl = "";
        builder.manifest = manifestUrl;
        MediaDataSource.MediaDataSourceType type;
        if (!TextUtils.isEmpty(manifestUrl)) {
            boolean useFastCdn = false;
            // Fast CDN is considered only if the manifest parses to at least one config item.
            // Availability is then checked against the video URL, not the manifest.
            ArrayList configItems = (ArrayList) CdnConfigs.parse(manifestUrl);
            if (configItems.size() > 0) {
                useFastCdn = CdnSelector.instance.isAvailable(context, videoUrl);
            }
            builder.useFastCdn = useFastCdn;
            type = MediaDataSource.MediaDataSourceType.MANIFEST;
        } else if (!TextUtils.isEmpty(videoUrl)) {
            boolean useFastCdn = CdnSelector.instance.isAvailable(context, videoUrl);
            builder.useFastCdn = useFastCdn;
            type = MediaDataSource.MediaDataSourceType.URL;
        } else {
            builder.useFastCdn = true;
            type = MediaDataSource.MediaDataSourceType.URL;
        }
        builder.type = type;
        // The flag ends up true only when the branch chose fast CDN and CDN is not disabled.
        builder.useFastCdn &= !CdnConfigs.isDisabled();
        MediaDataSource dataSource = new MediaDataSource(builder);

        // The player is built on the application context from ServiceManager. The context passed
        // in is used only for the CDN availability checks.
        Context appContext = ServiceManager.getContext();
        BaseMediaPlayer player = new ExoMediaPlayer(appContext);
        try {
            if (false) {
                throw (IOException) null;
            }
            player.dataSource = dataSource;
        } catch (IOException e) {
            AdLog.report(e);
            AdLog.warn("MediaServiceImpl", "setDataSource IOException, reason " + e);
        }
        return player;
    }
}
