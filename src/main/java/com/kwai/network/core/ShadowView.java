/*
 * Draws one rectangle inset by the shadow's reach on each side, with a shadow layer taken from the
 * current Shadow, so the blur stays inside the view's bounds. setShadow stores the shadow and
 * requests a redraw. With no shadow set, onDraw draws nothing.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Draws the shadow behind a node.
 */
public class ShadowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Shadow shadow;

    public ShadowView(Context context) {
        super(context);
        // setShadowLayer on a shape needs a software layer to draw on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    /**
     * Room the shadow takes on the left and on the right: the blur plus the x offset.
     */
    public static int getHorizontalPadding(@NonNull Shadow shadow) {
        return shadow.blurRadius + Math.abs(shadow.offsetX);
    }

    public void setShadow(Shadow shadow) {
        this.shadow = shadow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadow == null) {
            return;
        }
        int horizontal = getHorizontalPadding(shadow);
        int vertical = shadow.blurRadius + Math.abs(shadow.offsetY);
        paint.setShadowLayer(shadow.blurRadius, shadow.offsetX, shadow.offsetY, shadow.color);
        // With blur 8 and offsetX 3 on a 100-px-wide view, the rectangle spans x 11 to 89.
        canvas.drawRect(horizontal, vertical, getWidth() - horizontal, getHeight() - vertical, paint);
    }
}
