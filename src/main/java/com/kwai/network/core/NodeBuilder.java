/*
 * Turns one parsed view description into a node tree. build() picks the first registered factory
 * whose type matches the view's type. It fills layout, touch, media-event, dynamic-event and
 * action data into an AdTemplate.Builder and lets the factory create the node. It then records the
 * node in the shared nodes map by view key and has the factory build the children with that same
 * map. The order of the factory list decides which factory wins if two share a type.
 */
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
     * build() checks these in insertion order; a new node type needs its factory added in the
     * constructor.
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
    public AdTemplate<?> build(@NonNull Context context, @NonNull ServiceProvider provider, @NonNull PixelSize size, @Nullable AdViewStyle viewStruct, @NonNull Map<Integer, AdTemplate<?>> nodes) {
        // A null description is logged as bad source data, while type 0 returns null without a
        // log.
        if (viewStruct == null) {
            NodeUtils.logError(provider.getService(LogService.class), "解析的PB数据源异常，为空 null");
            return null;
        }
        if (viewStruct.type == 0) {
            return null;
        }
        // The first matching factory builds the node and returns; if none matches, build() returns
        // null.
        for (NodeFactory factory : factories) {
            if (viewStruct.type == factory.getType()) {
                AdTemplate node = null;
                int viewKey = viewStruct.key;
                ViewInfo viewInfo = new ViewInfo(viewStruct, context, size);
                // The view key is carried in viewInfo; a nonzero value later registers the node
                // in nodes.
                viewInfo.key = viewKey;
                LayoutParams layoutParams = new LayoutParams();
                LayoutTemplate layoutTemplate = viewStruct.layout;
                // Without a layout template the LayoutParams keep their constructor defaults.
                if (layoutTemplate != null) {
                    layoutParams.position = layoutTemplate.position;
                    layoutParams.gravity = layoutTemplate.gravity;
                    NodeUtils.applySize(context, layoutParams.width, layoutTemplate.width);
                    NodeUtils.applySize(context, layoutParams.height, layoutTemplate.height);
                    layoutParams.minWidth = NodeUtils.toPixels(context, layoutTemplate.minWidth);
                    layoutParams.minHeight = NodeUtils.toPixels(context, layoutTemplate.minHeight);
                    // An absent maximum becomes Integer.MAX_VALUE, which means no cap.
                    layoutParams.maxWidth = (layoutTemplate.maxWidth == null) ? Integer.MAX_VALUE : NodeUtils.toPixels(context, layoutTemplate.maxWidth.value);
                    layoutParams.maxHeight = (layoutTemplate.maxHeight == null) ? Integer.MAX_VALUE :NodeUtils.toPixels(context, layoutTemplate.maxHeight.value);
                }
                // The layout state is built before the node and receives the nodes map as filled
                // so far.
                LayoutState layoutState = factory.createLayoutState(viewInfo, provider, factory.getLayoutMode(), viewStruct.content, nodes);
                AdTemplate.Builder templateBuilder = new AdTemplate.Builder<>(layoutState, layoutParams, viewInfo, provider);
                TouchTemplate touchTemplate = viewStruct.touch;
                templateBuilder.touch = touchTemplate != null ? NodeUtils.parseTouch(touchTemplate) : null;
                MediaEventTemplate mediaEventTemplate = viewStruct.mediaEvents;
                MediaEventInfo mediaEventInfo;
                // Each media-event slot is converted separately; without a template mediaEvents is
                // null.
                if (mediaEventTemplate != null) {
                    mediaEventInfo = new MediaEventInfo();
                    mediaEventInfo.playStart = NodeUtils.toMaterialInfo(mediaEventTemplate.playStart);
                    mediaEventInfo.playFirstQuartile = NodeUtils.toMaterialInfo(mediaEventTemplate.playFirstQuartile);
                    mediaEventInfo.playMidpoint = NodeUtils.toMaterialInfo(mediaEventTemplate.playMidpoint);
                    mediaEventInfo.playThirdQuartile = NodeUtils.toMaterialInfo(mediaEventTemplate.playThirdQuartile);
                    mediaEventInfo.playComplete = NodeUtils.toMaterialInfo(mediaEventTemplate.playComplete);
                } else {
                    mediaEventInfo = null;
                }
                templateBuilder.mediaEvents = mediaEventInfo;
                DynamicTemplate dynamicTemplate = viewStruct.dynamic;
                DynamicInfo dynamicInfo;
                if (dynamicTemplate != null) {
                    dynamicInfo = new DynamicInfo();
                    dynamicInfo.showEvent = NodeUtils.toMaterialInfo(dynamicTemplate.showEvent);
                    dynamicInfo.clickEvent = NodeUtils.toMaterialInfo(dynamicTemplate.clickEvent);
                    dynamicInfo.closeEvent = NodeUtils.toMaterialInfo(dynamicTemplate.closeEvent);
                    dynamicInfo.errorEvent = NodeUtils.toMaterialInfo(dynamicTemplate.errorEvent);
                } else {
                    dynamicInfo = null;
                }
                templateBuilder.dynamicInfo = dynamicInfo;
                ActionTemplate[] actionTemplates = viewStruct.actions;
                List<ActionInfo> actionInfos = templateBuilder.actions;
                if (actionTemplates != null) {
                    // One ActionInfo is added per template entry even when the entry or its click
                    // is null, so each list index matches the template array index.
                    for (ActionTemplate actionTemplate : actionTemplates) {
                        ActionInfo actionInfo = new ActionInfo();
                        actionInfos.add(actionInfo);
                        if (actionTemplate != null && actionTemplate.click != null) {
                            actionInfo.click = new ClickInfo();
                            ClickTemplate click = actionTemplate.click;
                            actionInfo.click.mode = click.mode;
                            int[] types = click.types;
                            // A material is attached only when the click lists at least one type.
                            if (types != null && types.length > 0) {
                                MaterialInfo material = new MaterialInfo();
                                material.types = actionTemplate.click.types;
                                actionInfo.click.material = material;
                            }
                        }
                    }
                }
                node = factory.createNode(templateBuilder);
                // Key 0 means unkeyed, and such nodes are not put in the map; with a repeated key,
                // a standard Map keeps the later node.
                boolean hasKey = viewInfo.key != 0;
                if (hasKey) {
                    nodes.put(viewInfo.key, node);
                }
                // The binding gets its node before the children are built, so both the map entry
                // and the binding point at this parent while createChildren runs.
                templateBuilder.binding.node = node;
                factory.createChildren(context, provider, size, viewStruct, node, nodes);
                return node;
            }
        }
        return null;
    }
}
