package com.kwai.network.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * What an ad view shows: the template's items from an index on, and the tracker its events go to.
 */
public final class AdModel {
    /**
     * Null until set; an empty model, as bound by BaseAdView.ensureInitialized, has neither a
     * template nor a tracker.
     */
    @Nullable
    public Template template;
    @Nullable
    public Tracker tracker;

    public interface Tracker {
        /**
         * Gets each event name with its trigger keys and payload.
         */
        void dispatch(String event, List<Integer> keys, ProtoPayload payload);
    }

    public static final class Template {
        public int index;
        public final Layout layout = new Layout();
        public final List<AdViewItem> items = new ArrayList<>();
    }

    public static final class Layout {
        public final Sizes sizes = new Sizes();
    }

    /**
     * How many items the layout holds.
     */
    public static final class Sizes {
        public int size;
    }
}
