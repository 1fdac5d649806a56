/*
 * Draws a color swatch as a filled circle inside a ring; when selected, the ring is thicker and
 * uses a different color. Color and selection are read from XML attributes in init. onMeasure
 * forces a square of at least 32dp and calls updatePaint, which derives the radius and ring width
 * from that size. onDraw therefore depends on a measure pass having run first.
 */
package com.norvetra.light.led.light.tools.led

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.activity.DpUtil
import androidx.core.content.ContextCompat
import com.norvetra.light.led.light.tools.R
import kotlin.math.max

class LedCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    var mWidth = DpUtil.dp(32f)
    var mHeight = DpUtil.dp(32f)
    var mColor: Int = 0
    var mSelected: Boolean = false
    var mRadius = 0
    var mCircleP = Paint(Paint.ANTI_ALIAS_FLAG)
    var mStokeP = Paint(Paint.ANTI_ALIAS_FLAG)
    var mStoke = 0


    init {
        context.obtainStyledAttributes(attrs, R.styleable.LedCircleView).apply {

            mColor = getColor(R.styleable.LedCircleView_ledColor, ContextCompat.getColor(context, R.color.o3))
            mSelected = getBoolean(R.styleable.LedCircleView_ledSelected, false)

            recycle()
        }
    }

    /**
     * Changes to mColor or mSelected only show once this runs again, since onDraw reads the
     * derived fields, not the flags.
     */
    fun updatePaint() {
        mStoke = if (mSelected) DpUtil.dp(3f) else DpUtil.dp(1f)
        // The radius leaves room for the ring on both sides. A 96px width with a 3px ring gives
        // (96-6)/2 = 45, and the ring circle is drawn at 48.
        mRadius = (mWidth - mStoke * 2) / 2
        mCircleP.color = mColor
        mStokeP.color = if (mSelected) {
            ContextCompat.getColor(getContext(), R.color.oe)
        } else {
            ContextCompat.getColor(getContext(), R.color.of)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle((mWidth / 2f), (mHeight / 2f), (mRadius + mStoke).toFloat(), mStokeP)
        canvas.drawCircle((mWidth / 2f), (mHeight / 2f), mRadius.toFloat(), mCircleP)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each side becomes at least 32dp, and then both take the smaller value, so the view is
        // always square.
        mWidth = max(MeasureSpec.getSize(widthMeasureSpec), mWidth)
        mHeight = max(MeasureSpec.getSize(heightMeasureSpec), mHeight)
        mWidth = mHeight.coerceAtMost(mWidth)
        mHeight = mWidth

        updatePaint()

        setMeasuredDimension(mWidth, mHeight)
    }
}
