package com.kwai.network.core;

public final class SceneKeys {
    /**
     * Scene keys start at 1; 0 means no scene.
     */
    public static boolean isValid(int key) {
        // Negative keys are invalid too, not only 0.
        return key > 0;
    }
}
