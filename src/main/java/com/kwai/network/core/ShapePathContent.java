/*
 * Supplies a shape's Path for drawing and caches it between animation frames. The constructor
 * registers the shape animation with the layer and listens to it. Each value change marks the
 * cache stale and asks the drawable to redraw. setContents finds a simultaneous trim path among
 * the earlier contents and listens to it too. getPath rebuilds the path from the current animation
 * value, applies the trim, and reuses it until the next change.
 */
package com.kwai.network.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

/**
 * The path of a ShapePath, rebuilt after its shape animation changes.
 */
public class ShapePathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final String name;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<?, Path> shapeAnimation;
    public boolean isPathValid;
    public TrimPathContent trimPath;

    public ShapePathContent(LottieDrawable drawable, ShapeContext layer, ShapePath shape) {
        name = shape.getName();
        this.drawable = drawable;
        shapeAnimation = shape.getShape().createAnimation();
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Clearing this makes the next getPath rebuild; without it the old shape would keep
        // drawing.
        isPathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsBefore) {
            // Only earlier simultaneous trims apply; if several match, the last one is kept,
            // though each still has this as a listener.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                trimPath = (TrimPathContent) content;
                trimPath.listeners.add(this);
            }
        }
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }
        path.set(shapeAnimation.getValue());
        // Set after set(), which copies the source path's fill type, so even-odd always wins.
        path.setFillType(Path.FillType.EVEN_ODD);
        PathUtils.applyTrimPath(path, trimPath);
        isPathValid = true;
        return path;
    }

    @Override
    public String getName() {
        return name;
    }
}
