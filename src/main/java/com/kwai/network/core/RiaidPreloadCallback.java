/*
 * Success callback for a reward ad request. onSuccess logs a request-finish event that notes
 * whether the response carries a riaid string. It wraps the ad info into a RiaidAd, stores it in
 * the loader's ad store and sets it as the loader's loaded ad. It then asks the
 * VideoPreloadService to preload the ad's CDN video when a URL is present.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNPackInfo;

import org.json.JSONObject;

public final class RiaidPreloadCallback<T> implements AdInfoCallback {
    public final RewardAdLoader loader;
    public final AdConfig.LoadCallback callback;

    public RiaidPreloadCallback(RewardAdLoader loader, AdConfig.LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            KNAdInfo adInfo = (KNAdInfo) result;

            KNPackInfo packInfo = adInfo.knPackInfo;
            String riaid = packInfo != null ? packInfo.riaidBase64Str : null;
            // A null pack, a null string or an empty string all count as no riaid.
            boolean hasRiaid = !(riaid == null || riaid.length() == 0);
            String message = hasRiaid ? "load success" : "riaid is not valid，empty";
            Long creativeId = adInfo.creativeId;
            String trackId = this.loader.trackId;
            JSONObject json = new JSONObject();
            // success is always 1 here; has_riaid is 1 or 0, and msg gives the matching text.
            json.put("success", 1);
            json.put("has_riaid", hasRiaid ? 1 : 0);
            json.put("msg", message);
            if (trackId != null) {
                json.put("track_id", trackId);
            }
            if (creativeId != null) {
                json.put("creative_id", creativeId.longValue());
            }
            EventLogger eventLogger = CustomLoggerConfig.pageEventLogger;
            eventLogger.logEvent("alliance_request_finish", json);
            // An empty riaid is also logged as an error event with the same JSON, but the ad is
            // still stored below.
            if (!hasRiaid) {
                eventLogger.logError("alliance_riaid_empty", json);
            }
            AdLog.info(this.loader.trackId, "reward request success");

            RewardAdLoader loader = this.loader;
            RiaidAd riaidAd = new RiaidAd(new RewardAdHolder(adInfo, loader.loadContext, this.callback));
            // The ad is stored and set as loadedAd before preloading, so a preload failure cannot
            // undo the load.
            this.loader.loadContext.adStore.add(riaidAd);
            loader.loadedAd = riaidAd;

            String tag = this.loader.trackId;

            String videoUrl = null;
            KNPackInfo videoPack = adInfo.knPackInfo;
            // Any of the pack, the video info or the CDN entry may be null, and a missing one
            // leaves the URL null.
            if (videoPack != null) {
                KNPackInfo.VideoInfo videoInfo = videoPack.videoInfo;
                if (videoInfo != null) {
                    KNPackInfo.VideoInfo.CDN cdn = videoInfo.cdn;
                    if (cdn != null) {
                        videoUrl = cdn.url;
                    }
                }
            }
            if (videoUrl == null || videoUrl.length() == 0) {
                AdLog.info(tag, "video preload url is null or empty");
            } else {
                // Preload errors are caught and logged here so they do not reach the outer
                // handler.
                try {
                    AdLog.info(tag, "tryPreloadVideo url = " + videoUrl);
                    VideoPreloadService preloadService = ServiceManager.get(VideoPreloadService.class);
                    if (preloadService != null) {
                        preloadService.preload(ServiceManager.getContext(), videoUrl, 0L);
                    }
                } catch (Exception e) {
                    AdLog.error(tag, "tryPreloadVideo url = " + videoUrl, e);
                }
            }
        } catch (Throwable throwable) {
            // Other failures, such as a result of the wrong type or a JSONException, reach the
            // caller unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
