package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 需要增加节点类型是在这里
 */
public class NodeBuilder {
    /**
     * Factories are matched by type in insertion order; the first whose getType equals the view
     * type wins.
     */
    public final List<NodeFactory<?, ?>> factories = new ArrayList<>();

    public NodeBuilder() {
        factories.add(new ViewNodeFactory());
        factories.add(new TextNodeFactory());
        factories.add(new ImageNodeFactory());
        factories.add(new ButtonNodeFactory());
        factories.add(new ContainerNodeFactory());
        factories.add(new LottieNodeFactory());
        factories.add(new ProgressNodeFactory());
        factories.add(new ScrollNodeFactory());
        factories.add(new ListNodeFactory());
        factories.add(new CountdownNodeFactory());
        factories.add(new VideoNodeFactory());
        factories.add(new WebNodeFactory());
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AdTemplate<?> build(@NonNull Context context, @NonNull ServiceProvider adResultData, @NonNull PixelSize adSource, @Nullable AdViewStyle viewStruct, @NonNull Map<Integer, AdTemplate<?>> weakViewItemMap) {
        // A missing view struct is logged as a data error; type 0 returns null quietly.
        if (viewStruct == null) {
            MathUtils.logError(adResultData.getService(LogService.class), "解析的PB数据源异常，为空 null");
            return null;
        }
        if (viewStruct.type == 0) {
            return null;
        }
        for (NodeFactory adBaseFactory : factories) {
            if (viewStruct.type == adBaseFactory.getType()) {
                AdTemplate adPlayableNodeInfo = null;
                int viewType = viewStruct.key;
                ViewInfo viewInfo = new ViewInfo(viewStruct, context, adSource);
                // The view key is carried in viewInfo; a nonzero value later registers the node
                // in weakViewItemMap.
                viewInfo.key = viewType;
                LayoutParams layoutParams = new LayoutParams();
                LayoutTemplate layoutTemplate = viewStruct.layout;
                if (layoutTemplate != null) {
                    layoutParams.position = layoutTemplate.position;
                    layoutParams.gravity = layoutTemplate.gravity;
                    // Width and height are filled into the existing layout params objects rather
                    // than assigned.
                    MathUtils.applySize(context, layoutParams.width, layoutTemplate.width);
                    MathUtils.applySize(context, layoutParams.height, layoutTemplate.height);
                    layoutParams.minWidth = MathUtils.toPixels(context, layoutTemplate.minWidth);
                    layoutParams.minHeight = MathUtils.toPixels(context, layoutTemplate.minHeight);
                    // A missing max size means unbounded, so Integer.MAX_VALUE is used instead of
                    // zero.
                    layoutParams.maxWidth = (layoutTemplate.maxWidth == null) ? Integer.MAX_VALUE : MathUtils.toPixels(context, layoutTemplate.maxWidth.value);
                    layoutParams.maxHeight = (layoutTemplate.maxHeight == null) ? Integer.MAX_VALUE :MathUtils.toPixels(context, layoutTemplate.maxHeight.value);
                }
                LayoutState layoutState = adBaseFactory.createLayoutState(viewInfo, adResultData, adBaseFactory.getLayoutMode(), viewStruct.content, weakViewItemMap);
                AdTemplate.Builder templateBuilder = new AdTemplate.Builder<>(layoutState, layoutParams, viewInfo, adResultData);
                TouchTemplate touchTemplate = viewStruct.touch;
                templateBuilder.touch = touchTemplate != null ? MathUtils.parseTouch(touchTemplate) : null;
                MediaEventTemplate protoMonitor = viewStruct.mediaEvents;
                MediaEventInfo mediaEventInfo;
                if (protoMonitor != null) {
                    mediaEventInfo = new MediaEventInfo();
                    mediaEventInfo.playStart = MathUtils.toMaterialInfo(protoMonitor.playStart);
                    mediaEventInfo.playFirstQuartile = MathUtils.toMaterialInfo(protoMonitor.playFirstQuartile);
                    mediaEventInfo.playMidpoint = MathUtils.toMaterialInfo(protoMonitor.playMidpoint);
                    mediaEventInfo.playThirdQuartile = MathUtils.toMaterialInfo(protoMonitor.playThirdQuartile);
                    mediaEventInfo.playComplete = MathUtils.toMaterialInfo(protoMonitor.playComplete);
                } else {
                    mediaEventInfo = null;
                }
                templateBuilder.mediaEvents = mediaEventInfo;
                DynamicTemplate protoAdDynamicInfo = viewStruct.dynamic;
                DynamicInfo dynamicInfo;
                if (protoAdDynamicInfo != null) {
                    dynamicInfo = new DynamicInfo();
                    dynamicInfo.showEvent = MathUtils.toMaterialInfo(protoAdDynamicInfo.showEvent);
                    dynamicInfo.clickEvent = MathUtils.toMaterialInfo(protoAdDynamicInfo.clickEvent);
                    dynamicInfo.closeEvent = MathUtils.toMaterialInfo(protoAdDynamicInfo.closeEvent);
                    dynamicInfo.errorEvent = MathUtils.toMaterialInfo(protoAdDynamicInfo.errorEvent);
                } else {
                    dynamicInfo = null;
                }
                templateBuilder.dynamicInfo = dynamicInfo;
                ActionTemplate[] actionTemplates = viewStruct.actions;
                List<ActionInfo> actionTemplateList = templateBuilder.actions;
                if (actionTemplates != null) {
                    // One ActionInfo is added per template entry, even a null one, so list indexes
                    // match the source array.
                    for (ActionTemplate actionTemplate : actionTemplates) {
                        ActionInfo actionedTemplate = new ActionInfo();
                        actionTemplateList.add(actionedTemplate);
                        if (actionTemplate != null && actionTemplate.click != null) {
                            actionedTemplate.click = new ClickInfo();
                            ClickTemplate adClickInfo = actionTemplate.click;
                            actionedTemplate.click.mode = adClickInfo.mode;
                            int[] patternType = adClickInfo.types;
                            // Click material is created only when at least one type is present;
                            // otherwise click.material stays unset.
                            if (patternType != null && patternType.length > 0) {
                                MaterialInfo adMaterialInfo = new MaterialInfo();
                                adMaterialInfo.types = actionTemplate.click.types;
                                actionedTemplate.click.material = adMaterialInfo;
                            }
                        }
                    }
                }
                adPlayableNodeInfo = (AdTemplate) adBaseFactory.createNode(templateBuilder);
                // Registered before children are built, so children can look this node up by key
                // during their own build.
                boolean requireRetry = viewInfo.key != 0;
                if (requireRetry) {
                    weakViewItemMap.put(viewInfo.key, adPlayableNodeInfo);
                }
                // The binding must point at the node before createChildren runs.
                templateBuilder.binding.node = adPlayableNodeInfo;
                adBaseFactory.createChildren(context, adResultData, adSource, viewStruct, adPlayableNodeInfo, weakViewItemMap);
                return adPlayableNodeInfo;
            }
        }
        // No factory matched the type; the view and its subtree are skipped.
        return null;
    }
}
