// Stand-in for the Facebook SDK's on-device model manager (com.facebook.appevents.ml.ModelManager): no model is loaded.
package com.facebook.appevents.ml;

public final class ModelManager {
    /**
     * Always null, as the real manager returns when no model is loaded.
     */
    public static String[] predict(int task, float[][] dense, String[] texts) {
        return null;
    }
}
