package com.kwai.network.core;

import android.widget.ImageView;

public class ImageFetcher {
    public interface LoadCallback {
        void onSuccess();

        void onFailure(Exception e);
    }

    /**
     * Shows the url in the view. The callback is held weakly, so its owner must keep it.
     */
    public static void load(ImageView view, String url, LoadCallback callback) {
        DisplayConfig.Options options = new DisplayConfig.Options();
        // Each load gets its own default options, so no settings carry over between calls.
        ImageLoader.getInstance(view.getContext()).displayImage(url, view, options,
                new CallbackImageLoadListener(options, new WeakImageCallback(callback)));
    }
}
