/*
 * Builds ad view templates from style trees and checks the sizes and positions that layout
 * assigns. Each test describes a tree with view and size and turns it into an AdTemplate tree with
 * NodeBuilder against a 320x480 area. Building also records child nodes in a map by style key.
 * ViewInflater then creates the Android views. place reads the margins and size from a view's
 * layout params, which is where the computed layout ends up.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KwaiTemplateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Mode 0 is a fixed size given by value. In these tests -1 takes the full available 320 and -2
     * wraps the content, with value 0 for both.
     */
    private static SizeValue size(int mode, float value) {
        SizeValue size = new SizeValue();
        size.mode = mode;
        size.value = value;
        return size;
    }

    /**
     * type selects the node kind: the assertions show 2 giving a TextView, 8 a
     * ScrollViewContainer, and 5 a container that lays its children out in a row. key is the map
     * key a node is recorded under.
     */
    private static AdViewStyle view(int type, int key, SizeValue width, SizeValue height, AdViewStyle... children) {
        AdViewStyle style = new AdViewStyle();
        style.type = type;
        style.key = key;
        style.layout = new LayoutTemplate();
        style.layout.width = width;
        style.layout.height = height;
        style.children = children;
        return style;
    }

    private static int[] place(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return new int[]{params.leftMargin, params.topMargin, params.width, params.height};
    }

    /**
     * Builds against a fixed 320x480 area with a fresh ServiceProviderImpl and fills nodes with
     * the children's templates keyed by style key.
     */
    private AdTemplate<?> build(AdViewStyle style, Map<Integer, AdTemplate<?>> nodes) {
        return new NodeBuilder().build(context, new ServiceProviderImpl(), new PixelSize(320, 480), style, nodes);
    }

    @Test
    public void rowTemplateBuildsViewsWithLaidOutSizes() {
        AdViewStyle row = view(5, 1, size(-2, 0), size(-2, 0),
                view(1, 2, size(0, 40), size(0, 20)),
                view(2, 3, size(0, 60), size(0, 30)));
        Map<Integer, AdTemplate<?>> nodes = new HashMap<>();

        AdTemplate<?> root = build(row, nodes);
        ViewGroup layout = (ViewGroup) new ViewInflater().inflate(context, root);

        // The wrapped row is 40+60=100 wide and as tall as its taller child, 30.
        assertEquals(100, root.size.width);
        assertEquals(30, root.size.height);
        assertEquals(3, layout.getChildCount());
        // The outer layout has three children, with the root's view first.
        assertSame(root.getView(), layout.getChildAt(0));
        assertEquals("[0, 0, 100, 30]", java.util.Arrays.toString(place(layout.getChildAt(0))));
        assertEquals("[0, 0, 40, 20]", java.util.Arrays.toString(place(nodes.get(2).getView())));
        View text = nodes.get(3).getView();
        assertTrue(text instanceof TextView);
        // The text node starts at x=40, right after the first child's width of 40.
        assertEquals("[40, 0, 60, 30]", java.util.Arrays.toString(place(text)));

        // A real measure and layout pass keeps what the margins say: left 40, width 60.
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 320, 480);
        assertEquals(40, text.getLeft());
        assertEquals(60, text.getWidth());
    }

    @Test
    public void weightedChildrenShareTheRowLeft() {
        AdViewStyle row = view(5, 1, size(-1, 0), size(0, 50),
                view(1, 2, size(0, 100), size(0, 20)),
                view(1, 3, size(-2, 0), size(0, 20)),
                view(1, 4, size(-2, 0), size(0, 20)));
        Map<Integer, AdTemplate<?>> nodes = new HashMap<>();
        AdTemplate<?> root = build(row, nodes);
        // Weights and the margin are set on the built nodes before inflating, and the positions
        // below show that inflate applies them.
        nodes.get(3).params.layout.weight = 1;
        nodes.get(4).params.layout.weight = 2;
        nodes.get(4).params.layout.margin.left = 10;

        new ViewInflater().inflate(context, root);

        assertEquals(320, root.size.width);
        assertEquals(50, root.size.height);
        // 320 - 100 - 10 = 210 left: 70 and 140.
        assertEquals("[100, 0, 70, 20]", java.util.Arrays.toString(place(nodes.get(3).getView())));
        // Node 4 starts after the fixed 100, node 3's 70 and its own left margin of 10:
        // 100+70+10=180.
        assertEquals("[180, 0, 140, 20]", java.util.Arrays.toString(place(nodes.get(4).getView())));
    }

    @Test
    public void scrollStacksChildrenInsideItsContent() {
        // The scroll area is 200x100 while its children stack to 80+90=170, taller than the area
        // shows.
        AdViewStyle scroll = view(8, 1, size(0, 200), size(0, 100),
                view(1, 2, size(0, 150), size(0, 80)),
                view(1, 3, size(0, 120), size(0, 90)));
        Map<Integer, AdTemplate<?>> nodes = new HashMap<>();
        ScrollViewContainer root = (ScrollViewContainer) build(scroll, nodes);

        ViewGroup layout = (ViewGroup) new ViewInflater().inflate(context, root);

        // The container's own view is a ScrollView, and both children are placed in contentLayout.
        assertTrue(layout.getChildAt(0) instanceof ScrollView);
        assertEquals(2, root.contentLayout.getChildCount());
        // The second child sits at y=80, directly under the first child's height of 80, at its own
        // 120x90 size.
        assertEquals("[0, 80, 120, 90]", java.util.Arrays.toString(place(nodes.get(3).getView())));
        assertTrue(root.scrollView.isVerticalScrollBarEnabled());
    }
}
