package com.kwai.network.core;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class DisplayConfig {
    /**
     * postProcessor changes each bitmap before it is shown; syncLoading loads on the calling thread.
     */
    public static class Options {
        /**
         * Null when no processing is wanted.
         */
        @Nullable
        public BitmapProcessor postProcessor;
        /**
         * False by default.
         */
        public boolean syncLoading;
    }
}
