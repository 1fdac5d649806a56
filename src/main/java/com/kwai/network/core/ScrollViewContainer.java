/*
 * Ad template container that stacks its children vertically inside a ScrollView. attach nests the
 * content FrameLayout in the ScrollView and the ScrollView in the parent. measure sizes each child
 * to the available width with unbounded height and sums the heights. layoutChildren then records
 * each child's offset from the accumulated tops. The measured size is kept in size and passed to
 * NodeUtils.setLayoutSize for the ScrollView.
 */
package com.kwai.network.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public class ScrollViewContainer extends BaseViewHolder<LayoutState> {

    /**
     * 外层 ScrollView
     */
    @NonNull
    public final ScrollView scrollView = new ScrollView(params.viewInfo.context);

    /**
     * ScrollView 中用于放置广告模板的根 Layout.
     */
    @NonNull
    public final FrameLayout contentLayout = new FrameLayout(params.viewInfo.context);

    /**
     * The super constructor sets params, and the scrollView and contentLayout initializers run
     * right after it, taking their context from params.
     */
    public ScrollViewContainer(@NonNull AdTemplate.Builder builder) {
        super(builder);
    }

    @Override
    public void attach(@NonNull ViewGroup parent) {
        // The content layout goes into the ScrollView first, then the ScrollView into the parent,
        // and only then does the base attach run.
        NodeUtils.addView(this, scrollView, contentLayout);
        NodeUtils.addView(this, parent, scrollView);
        super.attach(parent);
    }

    @NonNull
    @Override
    public View getView() {
        // Once the base class has a container view, that view is returned instead of the
        // ScrollView.
        return container == null ? scrollView : container;
    }

    @NonNull
    @Override
    public ViewGroup getContentView() {
        return contentLayout;
    }

    @Override
    public void onInit() {
        // The state is always a ScrollState because createLayoutState creates one.
        scrollView.setVerticalScrollBarEnabled(((ScrollState) params.state).showScrollBar);
    }

    @Override
    public void applyStyle() {
        // Padding is applied to the ScrollView, and layoutChildren adds none of it to the child
        // offsets.
        NodeUtils.applyPadding(scrollView, params.layout.padding);
    }

    @Override
    public void measure(int widthSpec, int heightSpec) {
        // 首先计算目标广告View的尺寸。
        //
        // 获取父布局实际可用宽度。
        int contentWidth = NodeUtils.clampSize(widthSpec, params.layout.maxWidth);
        // 获取父布局实际可用高度。
        int contentHeight = NodeUtils.clampSize(heightSpec, params.layout.maxHeight);

        // Exact mode on width or height replaces the clamped size with the fixed value from
        // applyMode.
        boolean fixedWidth = NodeUtils.isExactMode(params.layout.width);
        boolean fixedHeight = NodeUtils.isExactMode(params.layout.height);

        // 如果有固定宽度，则测量的时候应使用固定值。
        if (fixedWidth) {
            contentWidth = NodeUtils.applyMode(widthSpec, params.layout.width);
        }

        // 如果有固定高度，则测量的时候应使用固定值。
        if (fixedHeight) {
            contentHeight = NodeUtils.applyMode(heightSpec, params.layout.height);
        }

        // size is reused rather than reallocated, and its fields are overwritten in place.
        PixelSize ownSize = size;
        Spacing containerSpacing = params.layout.padding;
        // 累计容器宽度初始化为容器的横向间距。
        ownSize.width = containerSpacing.left + containerSpacing.right;
        // 累计容器高度初始化为容器的纵向间距。
        ownSize.height = containerSpacing.top + containerSpacing.bottom;

        //首先将外层的contentWidth减去外层容器的间距
        int childWidth = contentWidth - containerSpacing.left - containerSpacing.right;
        // 找出 ScrollView 中宽度载体最大的广告模板。针对竖向滚动容器，应选取宽度最大的广告模板。
        int maxChildWidth = 0;
        // 累计广告模板占用的总高度初始化为0。
        int totalHeight = 0;
        // Example: padding of 10 on each side and a contentWidth of 300 give a childWidth of 280,
        // so a child with margins of 5 and 5 is measured at 270. Two children of height 100 with
        // top and bottom margins of 8 add 116 each, so totalHeight is 232, and the unfixed height
        // becomes 20 + 232 = 252 before resolveSize.
        for (AdTemplate<?> child : children) {
            //再减去每一个ad View左右的间隔
            Spacing itemSpacing = child.params.layout.margin;
            int tempWidth = childWidth - itemSpacing.left - itemSpacing.right;
            //而高度无限制
            child.measure(tempWidth, Integer.MAX_VALUE);
            PixelSize childSize = child.size;

            // 计算总高度，ScrollView 会采用累加的方式。
            Spacing childSpacing = child.params.layout.margin;
            //处理边距
            int childHeight = childSize.height + childSpacing.top + childSpacing.bottom;
            totalHeight += childHeight;

            // 计算最大的宽度，即为此 ScrollView 的实际宽度。
            maxChildWidth = Math.max(maxChildWidth, childSize.width + childSpacing.left + childSpacing.right);
        }

        // 如果指定了固定宽度
        if (fixedWidth) {
            // A fixed width is taken as it is, replacing the padding added earlier and ignoring
            // the child widths.
            ownSize.width = contentWidth;
        } else {
            // 总宽度=最大的Child宽度+容器横向间距
            ownSize.width += maxChildWidth;
            // 根据宽度配置对结果做出对应的调整
            ownSize.width = NodeUtils.resolveSize(params.layout.width, ownSize.width, widthSpec);
        }
        // 如果指定了固定高度
        if (fixedHeight) {
            ownSize.height = contentHeight;
        } else {
            // 总高度=累加的Child高度+容器纵向间距
            ownSize.height += totalHeight;
            // 根据高度配置对结果做出对应的调整
            ownSize.height = NodeUtils.resolveSize(params.layout.height, ownSize.height, heightSpec);
        }
        NodeUtils.setLayoutSize(scrollView, ownSize.width, ownSize.height);
    }

    @Override
    public void layoutChildren() {

        int top = 0;
        // Children are placed top to bottom at their left margin. For example, with top and bottom
        // margins of 8 and heights of 100, the tops are 8 and 124.
        for (AdTemplate<?> child : children) {
            Spacing spacing = child.params.layout.margin;
            int left = spacing.left;
            //因为在ScrollView中，高度是上一个View的Top累加得出
            top += spacing.top;

            childOffsets.put(child, new Bounds(left, top));
            //累加Top
            top += child.size.height + child.params.layout.margin.bottom;
            // Each child lays out its own children after its offset has been recorded.
            child.layoutChildren();
        }
    }

    @NonNull
    @Override
    public LayoutState newState() {
        // onInit reads showScrollBar from the state object created here.
        return new ScrollState();
    }

    @Override
    public void resetContent() {
        // Only the content layout is cleared; the ScrollView and its place in the parent stay.
        NodeUtils.clearChildren(contentLayout);
    }

    @NonNull
    @Override
    public ViewGroup getContainerView() {
        return scrollView;
    }
}
