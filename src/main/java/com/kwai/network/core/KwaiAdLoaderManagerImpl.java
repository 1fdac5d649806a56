/*
 * Builds interstitial and reward ad loaders behind two gates. First, the ad service and the
 * ConfigStore must both be registered with ServiceManager; otherwise a wrapper carrying
 * FEATURE_INIT_ERROR is returned. Then the feature switch decides: when on, the service's own
 * loader is returned; when off, a FEATURE_DISABLE wrapper. No path returns null.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;

public class KwaiAdLoaderManagerImpl implements KwaiAdLoaderManager {

    /**
     * Reads a boolean switch with true as the default, so a feature stays on when the store holds
     * no value for the key. The result is logged under the key's name.
     */
    public final boolean isSwitchEnabled(@NonNull ConfigStore configStore, @NonNull ConfigKey switchKey) {
        boolean value = configStore.getBoolean(switchKey, true);
        AdLog.info("KwaiAdLoaderManagerImpl", "Service：" + switchKey.getName() + " :" + value);
        return value;

    }

    @NonNull
    @Override
    public AdLoader<InterstitialAdRequest> buildInterstitialAdLoader(@NonNull final InterstitialAdConfig adConfig) {
        InterstitialAdService interstitialAdService = ServiceManager.get(InterstitialAdService.class);
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        // Both lookups must succeed; if either is null, the info log prints both, which shows the
        // one that was missing.
        if (interstitialAdService != null && configStore != null) {
            if (isSwitchEnabled(configStore, SwitchKeys.SWITCH_ENABLE_FEATURE_INTERSTITIAL)) {
                AdLog.debug("Interstitial", "get interstitial loader.");
                return interstitialAdService.createKwaiAdLoaderInstance(adConfig);
            } else {
                AdLog.debug("Interstitial", "interstitial not available.");
                // The wrapper keeps the caller's config, so the caller gets a loader that carries
                // the error code instead of an exception.
                return new AdLoaderWrapper<>(adConfig, AdLoadConfig.AdLoadError.FEATURE_DISABLE);
            }
        } else {
            AdLog.debug("Interstitial", "Please initialize SDK.");
            AdLog.info("KwaiAdLoaderManagerImpl", "interstitialAdService:" + interstitialAdService + "switchService:" + configStore);
            return new AdLoaderWrapper<>(adConfig, AdLoadConfig.AdLoadError.FEATURE_INIT_ERROR);
        }
    }

    @NonNull
    @Override
    public AdLoader<RewardAdRequest> buildRewardAdLoader(@NonNull final RewardAdConfig adConfig) {
        RewardAdService rewardAdService = ServiceManager.get(RewardAdService.class);
        ConfigStore configStore = ServiceManager.get(ConfigStore.class);
        if (rewardAdService != null && configStore != null) {
            if (isSwitchEnabled(configStore, SwitchKeys.SWITCH_ENABLE_FEATURE_REWARD)) {
                AdLog.debug("Reward", "get reward loader.");
                return rewardAdService.createKwaiAdLoaderInstance(adConfig);
            } else {
                AdLog.debug("Reward", "reward not available.");
                return new AdLoaderWrapper<>(adConfig, AdLoadConfig.AdLoadError.FEATURE_DISABLE);
            }
        } else {
            AdLog.debug("Reward", "Please initialize SDK.");
            AdLog.info("KwaiAdLoaderManagerImpl", "rewardAdService:" + rewardAdService + "switchService:" + configStore);
            return new AdLoaderWrapper<>(adConfig, AdLoadConfig.AdLoadError.FEATURE_INIT_ERROR);
        }
    }
}
