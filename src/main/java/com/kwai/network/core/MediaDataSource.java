/*
 * Immutable playback input copied from a mutable builder; the builder's type defaults to URL, and
 * its other fields default to null or false.
 */
package com.kwai.network.core;

/**
 * What a player plays: a single url, or a manifest listing the urls.
 */
public class MediaDataSource {
    public enum MediaDataSourceType {
        URL,
        MANIFEST
    }

    /**
     * Says whether the player should use url or manifest.
     */
    public final MediaDataSourceType type;
    public final String url;
    public final String manifest;
    public final boolean useFastCdn;

    public MediaDataSource(MediaDataSourceBuilder builder) {
        type = builder.type;
        url = builder.url;
        manifest = builder.manifest;
        useFastCdn = builder.useFastCdn;
    }

    public static class MediaDataSourceBuilder {
        public MediaDataSourceType type = MediaDataSourceType.URL;
        public String url;
        public String manifest;
        public boolean useFastCdn;
    }
}
