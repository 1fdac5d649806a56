package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Iterator;

/**
 * Lays children out in one horizontal row: unweighted children take their measured width first,
 * weighted children split what is left.
 */
public class FlowLayoutAlgorithm extends LayoutAlgorithmBase<LayoutState> {
    public FlowLayoutAlgorithm(@NonNull AdTemplate.Builder<LayoutState> layoutInfo) {
        super(layoutInfo);
    }

    @Override
    public void measure(int i, int i2) {
        // Without an exact mode the size offered is capped by maxWidth/maxHeight; exact mode
        // replaces it below.
        int clampSize = MathUtils.clampSize(i, this.layoutInfo.params.maxWidth);
        int clampSize2 = MathUtils.clampSize(i2, this.layoutInfo.params.maxHeight);
        boolean exactWidth = MathUtils.isExactMode(this.layoutInfo.params.width);
        boolean exactHeight = MathUtils.isExactMode(this.layoutInfo.params.height);
        if (exactWidth) {
            clampSize = MathUtils.applyMode(i, this.layoutInfo.params.width);
        }
        if (exactHeight) {
            clampSize2 = MathUtils.applyMode(i2, this.layoutInfo.params.height);
        }
        PixelSize imageRequest = this.size;
        LayoutParams params = this.layoutInfo.params;
        Spacing spacing = params.padding;
        int i4 = spacing.left;
        int i5 = spacing.right;
        imageRequest.width = i5 + i4;
        imageRequest.height = spacing.top + spacing.bottom;
        // Content width and height after padding; these can go negative when padding exceeds the
        // offered size.
        int i6 = (clampSize - i4) - i5;
        int i7 = (clampSize2 - spacing.top) - spacing.bottom;
        Iterator it = this.children.iterator();
        int i8 = 0;
        int i9 = 0;
        int i10 = 0;
        int i11 = 0;
        while (it.hasNext()) {
            AdTemplate child = (AdTemplate) it.next();
            LayoutParams layoutParams = child.layoutInfo.params;
            int i12 = layoutParams.weight;
            // Weighted children are only counted here, with their horizontal margins set aside,
            // and are measured in the second pass.
            if (i12 > 0) {
                i8 += i12;
                // Marks the weighted child's width mode as -1 before its own measure call.
                layoutParams.width.mode = -1;
                Spacing spacing2 = layoutParams.margin;
                i9 += spacing2.left + spacing2.right;
            } else {
                Spacing spacing3 = layoutParams.margin;
                child.measure(i6 - (spacing3.left + spacing3.right), i7 - (spacing3.top + spacing3.bottom));
                PixelSize imageRequest2 = child.size;
                int i13 = imageRequest2.width;
                Spacing spacing4 = child.layoutInfo.params.margin;
                int i14 = i13 + spacing4.left + spacing4.right;
                // Remaining width shrinks by each unweighted child's width plus margins, so later
                // children get less space.
                i6 -= i14;
                i11 += i14;
                // Row height is the tallest child including its vertical margins.
                i10 = Math.max(i10, imageRequest2.height + spacing4.top + spacing4.bottom);
            }
        }
        // Weighted children share the width left over by the unweighted ones.
        if (i8 > 0) {
            int i15 = i6 - i9;
            for (AdTemplate weightedChild : this.children) {
                LayoutParams layoutParams2 = weightedChild.layoutInfo.params;
                int i16 = layoutParams2.weight;
                Spacing spacing5 = layoutParams2.margin;
                int i17 = spacing5.top + spacing5.bottom;
                if (i16 > 0) {
                    // Share is floored, so rounding leftovers stay unused; e.g. 100 px left with
                    // weights 1 and 2 gives 33 and 66. A negative remainder yields negative
                    // widths.
                    weightedChild.measure((int) Math.floor(i15 * 1.0f * i16 / i8), i7 - i17);
                    PixelSize imageRequest3 = weightedChild.size;
                    int i18 = imageRequest3.width;
                    Spacing spacing6 = weightedChild.layoutInfo.params.margin;
                    int i19 = i18 + spacing6.left + spacing6.right;
                    i11 += i19;
                    i10 = Math.max(i10, imageRequest3.height + spacing6.top + spacing6.bottom);
                }
            }
        }
        if (exactWidth) {
            this.size.width = clampSize;
        } else {
            PixelSize imageRequest4 = this.size;
            // Starts from the padding stored above and adds the summed child widths.
            imageRequest4.width += i11;
            imageRequest4.width = MathUtils.resolveSize(this.layoutInfo.params.width, imageRequest4.width, i);
        }
        PixelSize imageRequest5 = this.size;
        if (exactHeight) {
            imageRequest5.height = clampSize2;
            return;
        }
        imageRequest5.height += i10;
        imageRequest5.height = MathUtils.resolveSize(this.layoutInfo.params.height, imageRequest5.height, i2);
    }

    @Override
    public void layoutChildren() {
        Spacing spacing = this.layoutInfo.params.padding;
        int left = spacing.left;
        int top = spacing.top;
        int i = this.size.width;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            AdTemplate adTemplate = (AdTemplate) it.next();
            Spacing spacing2 = adTemplate.layoutInfo.params.margin;
            int i2 = spacing2.left + left;
            this.childOffsets.put(adTemplate, new Bounds(i2, top + spacing2.top));
            // The next child starts after this one's width and right margin.
            left = i2 + adTemplate.size.width + adTemplate.layoutInfo.params.margin.right;
            adTemplate.layoutChildren();
        }
    }

    @Override
    @NonNull
    public LayoutState newState() {
        return new LayoutState();
    }
}
