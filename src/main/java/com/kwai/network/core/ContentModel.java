package com.kwai.network.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/**
 * Shape model that builds the content drawing it.
 */
public interface ContentModel {
    /**
     * Builds the content that draws this model within the given layer.
     */
    Content toContent(LottieDrawable drawable, ShapeContext layer);
}
