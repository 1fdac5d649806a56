/*
 * Image span that draws its drawable vertically centred against the paint's font metrics, or
 * bottom-aligned when alignment is 2, and reports the drawable's right bound as its width.
 */
package com.kwai.network.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public final int alignment;

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable);
        this.alignment = verticalAlignment;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        canvas.save();
        int drawHeight = drawable.getIntrinsicHeight();
        int ascent = paint.getFontMetricsInt().ascent;
        int descent = paint.getFontMetricsInt().descent;
        int ascentBias = bottom - drawable.getBounds().bottom;
        // Centres the drawable on the text: with bottom 100, bounds bottom 40, intrinsic height
        // 40, ascent -30 and descent 10, ascentBias is 60, the offset is (40 - 10 - 30) / 2 = 0,
        // and translateY is 60.
        int translateY = ascentBias + (((drawHeight - descent) + ascent) / 2);
        // Alignment 2 drops the centring offset, so the drawable's bottom sits on the line bottom.
        if (alignment == 2) {
            translateY = bottom - drawable.getBounds().bottom;
        }
        canvas.translate(x, (float) translateY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        Rect rect = drawable.getBounds();
        // Copies the paint's own metrics into fm, so the line height follows the text and a tall
        // image does not enlarge the line.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;

        }
        // The width comes from the bounds, so they must be set before the span is measured; a
        // missing drawable returns width 0.
        return rect.right;
    }
}
