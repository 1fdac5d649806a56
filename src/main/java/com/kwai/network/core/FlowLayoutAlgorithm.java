/*
 * Lays out child templates in a single left-to-right row, with no wrapping. measure sizes
 * unweighted children first, then splits the width they leave among weighted children in
 * proportion to their weights. It derives this node's size from the padding plus the children's
 * total width and tallest height. layoutChildren then places each child after the previous one
 * using those measured sizes, so measure must run first.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

import java.util.Iterator;

public class FlowLayoutAlgorithm extends LayoutAlgorithmBase<LayoutState> {
    public FlowLayoutAlgorithm(@NonNull AdTemplate.Builder<LayoutState> builder) {
        super(builder);
    }

    @Override
    public void measure(int width, int height) {
        // Unless the spec is exact, the space offered to children is the incoming size limited by
        // the max width and height.
        int availableWidth = NodeUtils.clampSize(width, this.params.layout.maxWidth);
        int availableHeight = NodeUtils.clampSize(height, this.params.layout.maxHeight);
        boolean exactWidth = NodeUtils.isExactMode(this.params.layout.width);
        boolean exactHeight = NodeUtils.isExactMode(this.params.layout.height);
        // For an exact spec the available space comes from applyMode, and the final size below is
        // set to that value regardless of the children.
        if (exactWidth) {
            availableWidth = NodeUtils.applyMode(width, this.params.layout.width);
        }
        if (exactHeight) {
            availableHeight = NodeUtils.applyMode(height, this.params.layout.height);
        }
        PixelSize ownSize = this.size;
        LayoutParams params = this.params.layout;
        Spacing spacing = params.padding;
        int paddingLeft = spacing.left;
        int paddingRight = spacing.right;
        // The size starts as the padding alone. Children's widths and the row height are added at
        // the end, unless the dimension is exact.
        ownSize.width = paddingRight + paddingLeft;
        ownSize.height = spacing.top + spacing.bottom;
        int remainingWidth = (availableWidth - paddingLeft) - paddingRight;
        int contentHeight = (availableHeight - spacing.top) - spacing.bottom;
        Iterator it = this.children.iterator();
        int totalWeight = 0;
        int weightedMargins = 0;
        int rowHeight = 0;
        int childrenWidth = 0;
        while (it.hasNext()) {
            AdTemplate child = (AdTemplate) it.next();
            LayoutParams layoutParams = child.params.layout;
            int weight = layoutParams.weight;
            // Weighted children are not measured in this pass. Only their weights and horizontal
            // margins are collected, and their width mode is set to -1 before the second pass.
            if (weight > 0) {
                totalWeight += weight;
                layoutParams.width.mode = -1;
                Spacing margin = layoutParams.margin;
                weightedMargins += margin.left + margin.right;
            } else {
                Spacing margin = layoutParams.margin;
                // Each unweighted child is offered the width still unclaimed, so earlier children
                // reduce what later ones can get.
                child.measure(remainingWidth - (margin.left + margin.right), contentHeight - (margin.top + margin.bottom));
                PixelSize childSize = child.size;
                int childWidth = childSize.width;
                Spacing childMargin = child.params.layout.margin;
                int childSpan = childWidth + childMargin.left + childMargin.right;
                remainingWidth -= childSpan;
                childrenWidth += childSpan;
                rowHeight = Math.max(rowHeight, childSize.height + childMargin.top + childMargin.bottom);
            }
        }
        // Weighted children share the width left over by the unweighted ones.
        if (totalWeight > 0) {
            // Example: padding 10 on each side and an available width of 300 leave 280. An
            // unweighted child 80 wide with margins of 5 and 5 takes 90, leaving 190. Two weighted
            // children with weights 1 and 2 and no margins are then offered floor(190/3)=63 and
            // floor(380/3)=126.
            int weightedWidth = remainingWidth - weightedMargins;
            for (AdTemplate weightedChild : this.children) {
                LayoutParams weightedParams = weightedChild.params.layout;
                int weight = weightedParams.weight;
                Spacing margin = weightedParams.margin;
                int verticalMargin = margin.top + margin.bottom;
                if (weight > 0) {
                    // Offered widths are rounded down, so a pixel or two of the shared width can
                    // go unused.
                    weightedChild.measure((int) Math.floor(weightedWidth * 1.0f * weight / totalWeight), contentHeight - verticalMargin);
                    PixelSize childSize = weightedChild.size;
                    int childWidth = childSize.width;
                    Spacing childMargin = weightedChild.params.layout.margin;
                    int childSpan = childWidth + childMargin.left + childMargin.right;
                    // Weighted children add their measured span to the total, and that span can
                    // differ from what they were offered.
                    childrenWidth += childSpan;
                    rowHeight = Math.max(rowHeight, childSize.height + childMargin.top + childMargin.bottom);
                }
            }
        }
        if (exactWidth) {
            this.size.width = availableWidth;
        } else {
            PixelSize sizeForWidth = this.size;
            // In the example, if each child takes its offered width, the width is 20 + 90 + 63 +
            // 126 = 299 before resolveSize applies the width spec.
            sizeForWidth.width += childrenWidth;
            sizeForWidth.width = NodeUtils.resolveSize(this.params.layout.width, sizeForWidth.width, width);
        }
        PixelSize sizeForHeight = this.size;
        if (exactHeight) {
            sizeForHeight.height = availableHeight;
            return;
        }
        // The height is the vertical padding plus the tallest child including its vertical
        // margins, passed through resolveSize.
        sizeForHeight.height += rowHeight;
        sizeForHeight.height = NodeUtils.resolveSize(this.params.layout.height, sizeForHeight.height, height);
    }

    @Override
    public void layoutChildren() {
        // Placement starts at the top-left padding corner. Each offset is the child's top-left
        // corner inside this node.
        Spacing spacing = this.params.layout.padding;
        int left = spacing.left;
        int top = spacing.top;
        int width = this.size.width;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            AdTemplate child = (AdTemplate) it.next();
            Spacing margin = child.params.layout.margin;
            int childLeft = margin.left + left;
            this.childOffsets.put(child, new Bounds(childLeft, top + margin.top));
            // The next child starts after this child's right margin.
            left = childLeft + child.size.width + child.params.layout.margin.right;
            // Each child lays out its own children after its offset has been recorded.
            child.layoutChildren();
        }
    }

    @Override
    @NonNull
    public LayoutState newState() {
        return new LayoutState();
    }
}
