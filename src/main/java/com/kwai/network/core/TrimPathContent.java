package com.kwai.network.core;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Trims the paths it applies to: start and end in percent, offset in degrees.
 */
public class TrimPathContent implements Content {
    /**
     * ShapePathContent.setContents adds itself here for simultaneous trims.
     */
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final String name;
    public final ShapeTrimPath.Type type;
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;

    public TrimPathContent(String name, ShapeTrimPath.Type type, BaseKeyframeAnimation<?, Float> start,
                           BaseKeyframeAnimation<?, Float> end, BaseKeyframeAnimation<?, Float> offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Takes nothing from the neighbouring contents.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
