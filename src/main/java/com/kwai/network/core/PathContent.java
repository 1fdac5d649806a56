/*
 * A Lottie Content that can hand out an android.graphics.Path through getPath.
 */
package com.kwai.network.core;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

public interface PathContent extends Content {
    Path getPath();
}
