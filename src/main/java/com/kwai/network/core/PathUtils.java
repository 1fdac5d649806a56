/*
 * Trims a path by a trim-path content's animated values and does nothing when none is given. Start
 * and end are divided by 100 (50 gives 0.5), and the offset by 360 (90 gives 0.25).
 */
package com.kwai.network.core;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.utils.Utils;

public class PathUtils {
    public static void applyTrimPath(Path path, @Nullable TrimPathContent trimPath) {
        if (trimPath != null) {
            Utils.applyTrimPathIfNeeded(path, trimPath.start.getValue() / 100f, trimPath.end.getValue() / 100f,
                    trimPath.offset.getValue() / 360f);
        }
    }
}
