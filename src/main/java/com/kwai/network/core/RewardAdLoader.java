package com.kwai.network.core;

import java.util.ArrayList;
import java.util.List;

/**
 * State of one reward ad load: its track id, the ads loaded for it, and the one to show.
 */
public class RewardAdLoader {
    public String trackId;
    /**
     * Final, so each loader keeps one LoadContext whose list is never replaced.
     */
    public final LoadContext loadContext = new LoadContext();
    public RiaidAd loadedAd;

    public static class LoadContext {
        public final List<RiaidAd> adStore = new ArrayList<>();
    }
}
