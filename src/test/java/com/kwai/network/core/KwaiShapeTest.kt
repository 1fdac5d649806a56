/*
 * Turns shape models into drawable content and renders them into 100x100 bitmaps, then checks
 * single pixels to confirm geometry and paint. Each model is converted with toContent against one
 * shared LottieDrawable and ShapeContext. The path contents are handed to a fill or stroke through
 * setContents, and the result is drawn with an identity matrix at full alpha. Solid fills go
 * through the fill helper. The gradient tests build their own fill or stroke, and the stroke test
 * also gives the drawable a composition first.
 */
package com.kwai.network.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.util.JsonReader
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.animation.content.Content
import com.airbnb.lottie.model.content.ShapeStroke
import com.airbnb.lottie.value.Keyframe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KwaiShapeTest {
    private val drawable = LottieDrawable()
    private val layer = ShapeContext()

    /**
     * Builds an animation from one keyframe holding v, so the value stays fixed for these still
     * renders.
     */
    private fun floats(v: Float) = AnimatedFloat(listOf(Keyframe(v)))
    private fun ints(v: Int) = IntegerKeyframeAnimationFactory(listOf(Keyframe(v)))

    /**
     * Opacity 100 is the top of its 0 to 100 scale and draw gets a parent alpha of 255, so covered
     * pixels come out as exactly color. The paths go in the second list given to setContents, with
     * an empty first list.
     */
    private fun fill(color: Int, vararg paths: Content): Bitmap {
        val fill = SolidFill("fill", false, Path.FillType.WINDING, ints(color), ints(100)).toContent(drawable, layer) as FillContent
        fill.setContents(emptyList(), paths.toList())
        return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { fill.draw(Canvas(it), Matrix(), 255) }
    }

    @Test
    fun polystarDrawsAFilledStar() {
        // A five-point star centred at (50,50) with inner radius 20 and outer radius 40. (50,14)
        // is 36 above the centre, past the inner radius, so being filled shows that one point aims
        // straight up. (50,66) is 16 below the centre, inside the inner radius. (50,80) is 30
        // below, past the inner vertex that points down. (30,30) is about 28 from the centre
        // toward the upper left, also outside.
        val star = PolystarShape("star", PolystarShape.Type.Star, floats(5f), AnimatedPoint(listOf(Keyframe(PointF(50f, 50f)))),
            floats(0f), floats(20f), floats(40f), floats(0f), floats(0f))
        val bitmap = fill(Color.RED, PolystarContent(drawable, layer, star))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.RED, bitmap.getPixel(50, 14))
        assertEquals(Color.RED, bitmap.getPixel(50, 66))
        assertEquals(0, bitmap.getPixel(50, 80))
        assertEquals(0, bitmap.getPixel(30, 30))
    }

    @Test
    fun parsedPathIsFilled() {
        // A closed square from (10,10) to (90,90) whose in and out tangents are all zero, so its
        // edges are straight.
        val json = """{"c":true,"v":[[10,10],[90,10],[90,90],[10,90]],"i":[[0,0],[0,0],[0,0],[0,0]],"o":[[0,0],[0,0],[0,0],[0,0]]}"""
        // With scale 1 the coordinates come through unchanged. curves[0] holds the second vertex,
        // (90,10), because the first vertex becomes the path's start point.
        val data = JsonShapeParser.PARSER.parse(JsonReader(StringReader(json)), 1f) as PathShapeData
        assertEquals(PointF(90f, 10f), data.curves[0].vertex)
        val path = ShapePath("square", 0, AnimatedShape(listOf(Keyframe(data)))).toContent(drawable, layer)
        val bitmap = fill(Color.BLUE, path)
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50))
        // (12,88) lies just inside the bottom-left corner, while (5,5) and (95,50) fall outside
        // the 10 to 90 range.
        assertEquals(Color.BLUE, bitmap.getPixel(12, 88))
        assertEquals(0, bitmap.getPixel(5, 5))
        assertEquals(0, bitmap.getPixel(95, 50))
    }

    @Test
    fun gradientFillRunsFromStartToEndPoint() {
        // Start point (0,0) plus three curves make a 100x100 square. Each BezierVertex uses only
        // the two corners it joins, so every edge is straight, and the closed flag adds the last
        // edge back to (0,0).
        val square = AnimatedShape(listOf(Keyframe(PathShapeData(PointF(0f, 0f), true, listOf(
            BezierVertex(PointF(100f, 0f), PointF(100f, 0f), PointF(0f, 0f)),
            BezierVertex(PointF(100f, 100f), PointF(100f, 100f), PointF(100f, 0f)),
            BezierVertex(PointF(0f, 100f), PointF(0f, 100f), PointF(100f, 100f)))))))
        // A linear gradient from red at stop 0 to blue at stop 1, running from (0,0) to (100,0),
        // so the colour changes along x only.
        val fill = ShapeFill("gradient", GradientType.Linear, Path.FillType.WINDING,
            AnimatedGradientColor(listOf(Keyframe(GradientColor(floatArrayOf(0f, 1f), intArrayOf(Color.RED, Color.BLUE))))), ints(100),
            AnimatedPoint(listOf(Keyframe(PointF(0f, 0f)))), AnimatedPoint(listOf(Keyframe(PointF(100f, 0f)))), null, null)
            .toContent(drawable, layer) as GradientFillContent
        fill.setContents(emptyList(), listOf(ShapePath("square", 0, square).toContent(drawable, layer)))
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { fill.draw(Canvas(it), Matrix(), 255) }
        // Thresholds instead of exact colours allow for interpolation: x=2 is near the red end and
        // x=97 near the blue end.
        assertTrue(Color.red(bitmap.getPixel(2, 50)) > 200 && Color.blue(bitmap.getPixel(97, 50)) > 200)
    }

    @Test
    fun gradientStrokeRunsFromStartToEndPoint() {
        // A minimal composition with no layers, 100x100 at 30 frames per second over frames 0 to
        // 60. Only the stroke test sets one before building its content.
        drawable.composition = LottieCompositionFactory.fromJsonStringSync(
            """{"v":"5.5.0","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}""", null).value
        // The gradient points run from x=-40 to 40 while the line spans x=10 to 90. Red is still
        // expected at x=11 and blue at x=88, so this content does not apply the points as raw
        // canvas coordinates. The stroke is 10 wide with butt caps, miter joins at limit 4 and no
        // dashes.
        val model = ShapeContent("stroke", GradientType.Linear,
            AnimatedGradientColor(listOf(Keyframe(GradientColor(floatArrayOf(0f, 1f), intArrayOf(Color.RED, Color.BLUE))))), ints(100),
            AnimatedPoint(listOf(Keyframe(PointF(-40f, 0f)))), AnimatedPoint(listOf(Keyframe(PointF(40f, 0f)))), floats(10f),
            ShapeStroke.LineCapType.BUTT, ShapeStroke.LineJoinType.MITER, 4f, emptyList(), null)
        val stroke = model.toContent(drawable, layer) as GradientStrokeRenderer
        val line = AnimatedShape(listOf(Keyframe(PathShapeData(PointF(10f, 50f), false,
            listOf(BezierVertex(PointF(90f, 50f), PointF(90f, 50f), PointF(10f, 50f)))))))
        stroke.setContents(emptyList(), listOf(ShapePath("line", 0, line).toContent(drawable, layer)))
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        stroke.draw(Canvas(bitmap), Matrix(), 255)
        val left = bitmap.getPixel(11, 50)
        val right = bitmap.getPixel(88, 50)
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60)
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60)
        // (50,60) is 10 below the line, beyond the stroke's half-width of 5, so it stays
        // transparent.
        assertEquals(0, bitmap.getPixel(50, 60))
    }
}
