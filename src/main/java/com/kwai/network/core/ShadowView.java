package com.kwai.network.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Draws the shadow behind a node. Of the shadow's numbers, totalCount is the blur radius,
 * successCount and failCount the x and y offsets and retryCount the colour.
 */
public class ShadowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SharedCounters shadow;

    public ShadowView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    /**
     * Room the shadow takes on the left and on the right: the blur plus the x offset.
     */
    public static int getHorizontalPadding(@NonNull SharedCounters shadow) {
        return shadow.totalCount + Math.abs(shadow.successCount);
    }

    public void setShadow(SharedCounters shadow) {
        this.shadow = shadow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shadow == null) {
            return;
        }
        int horizontal = getHorizontalPadding(shadow);
        int vertical = shadow.totalCount + Math.abs(shadow.failCount);
        paint.setShadowLayer(shadow.totalCount, shadow.successCount, shadow.failCount, shadow.retryCount);
        canvas.drawRect(horizontal, vertical, getWidth() - horizontal, getHeight() - vertical, paint);
    }
}
