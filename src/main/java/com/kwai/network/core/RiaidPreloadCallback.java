package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNPackInfo;

import org.json.JSONObject;

/**
 * Handles a loaded reward ad: logs the result, stores the ad, then tries to preload its video.
 */
public final class RiaidPreloadCallback<T> implements AdInfoCallback {
    public final RewardAdLoader context;
    public final AdConfig.LoadCallback callback;

    public RiaidPreloadCallback(RewardAdLoader rewardAdLoader, AdConfig.LoadCallback callback) {
        this.context = rewardAdLoader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            KNAdInfo kNAdInfo = (KNAdInfo) obj;

            KNPackInfo kNPackInfo = kNAdInfo.knPackInfo;
            String str = kNPackInfo != null ? kNPackInfo.riaidBase64Str : null;
            // has_riaid is 1 only for a non-empty riaid string; "success" is 1 either way since
            // the request itself worked.
            boolean z = !(str == null || str.length() == 0);
            String str2 = z ? "load success" : "riaid is not valid，empty";
            Long l = kNAdInfo.creativeId;
            String str3 = this.context.trackId;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("success", 1);
            jSONObject.put("has_riaid", z ? 1 : 0);
            jSONObject.put("msg", str2);
            if (str3 != null) {
                jSONObject.put("track_id", str3);
            }
            if (l != null) {
                jSONObject.put("creative_id", l.longValue());
            }
            EventLogger eventLogger = CustomLoggerConfig.pageEventLogger;
            eventLogger.logEvent("alliance_request_finish", jSONObject);
            if (!z) {
                // An empty riaid is also reported as an error, with the same payload.
                eventLogger.logError("alliance_riaid_empty", jSONObject);
            }
            AdLog.info(this.context.trackId, "reward request success");

            RewardAdLoader loader = this.context;
            RiaidAd riaidAd = new RiaidAd(new RewardAdHolder(kNAdInfo, loader.loadContext, this.callback));
            // Added to the shared store and set as the loaded ad before preloading, so a preload
            // failure does not drop the ad.
            this.context.loadContext.adStore.add(riaidAd);
            loader.loadedAd = riaidAd;

            String tag = this.context.trackId;

            String str4 = null;
            KNPackInfo kNPackInfo2 = kNAdInfo.knPackInfo;
            if (kNPackInfo2 != null) {
                KNPackInfo.VideoInfo videoInfo = kNPackInfo2.videoInfo;
                if (videoInfo != null) {
                    KNPackInfo.VideoInfo.CDN cdn = videoInfo.cdn;
                    if (cdn != null) {
                        str4 = cdn.url;
                    }
                }
            }
            // Preloading is skipped when any link of pack, video, cdn or url is missing or the url
            // is empty.
            if (str4 == null || str4.length() == 0) {
                AdLog.info(tag, "video preload url is null or empty");
            } else {
                try {
                    AdLog.info(tag, "tryPreloadVideo url = " + str4);
                    VideoPreloadService preloadService = ServiceManager.get(VideoPreloadService.class);
                    if (preloadService != null) {
                        preloadService.preload(ServiceManager.getContext(), str4, 0L);
                    }
                } catch (Exception e) {
                    AdLog.error(tag, "tryPreloadVideo url = " + str4, e);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions reach the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
