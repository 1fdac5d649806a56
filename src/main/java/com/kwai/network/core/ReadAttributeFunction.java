/*
 * Action function that reads an attribute of a view, named by key in its ViewAttributeMessage
 * payload, and returns it as a string. evaluate() looks the key up among the action views. When
 * the bound node exists, it returns either the generic attribute value (attribute 1) or the video
 * play progress (attribute 2); any other attribute, and any failed lookup, yields null.
 */
package com.kwai.network.core;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ReadAttributeFunction  extends ActionFunction {
    @NonNull
    public final Map<Integer, ActionConfig> views;

    public ReadAttributeFunction(@NonNull AdContext adContext, @NonNull ViewAttributeMessage data, @NonNull Map<Integer, ActionConfig> views) {
        super(adContext, data);
        this.views = views;
    }

    @Override
    @Nullable
    public Object evaluate() {
        String result = null;
        // The pair's first element is the ActionConfig whose binding holds the node; a failed
        // lookup or a missing binding or node only logs a warning.
        Pair actionBoundView = ViewLookup.findView(views, ((ViewAttributeMessage) payload).viewKey);
        if (actionBoundView != null && ((ActionConfig) actionBoundView.first).getBinding() != null
                && ((ActionConfig) actionBoundView.first).getBinding().node != null) {
            AdTemplate adBaseNodeInfo = ((ActionConfig) actionBoundView.first).getBinding().node;
            ViewAttributeMessage data = (ViewAttributeMessage) payload;
            if (data.attribute == 1) {
                result = String.valueOf(NodeUtils.readAttribute(data.viewKey, data.attribute, adBaseNodeInfo));
            } else if (data.attribute == 2) {
                // 播放进度 = 时长 × 循环次数 + 当前位置
                long playProgress;
                // Progress is read from the node registered under the same key in the node
                // registry, not from the bound node; a missing registry gives 0.
                LogService logger = NodeUtils.getLogger(adBaseNodeInfo);
                NodeRegistry registry = (NodeRegistry) adBaseNodeInfo.getService(NodeRegistry.class);
                if (registry != null) {
                    AdTemplate node = registry.findNode(data.viewKey);
                    if (node instanceof VideoNode) {
                        VideoNode videoNode = (VideoNode) node;
                        long position = videoNode.videoView.getPosition();
                        long loopingCount = videoNode.videoView.getLoopingCount();
                        // Example: duration 10000 ms, looping count 2 and position 3500 ms give
                        // 10000 × 2 + 3500 = 23500.
                        playProgress = videoNode.videoView.getDuration() * loopingCount + position;
                    } else {
                        // A key that resolves to a non-video node is logged and reports 0.
                        NodeUtils.logError(logger, "key doesn't match the node type");
                        playProgress = 0;
                    }
                } else {
                    playProgress = 0;
                }
                result = String.valueOf(playProgress);
            }
        } else {
            AdLog.warn("ADBrowserLogger", "ADReadAttributeFunction 查找view失败，viewKey: " + ((ViewAttributeMessage) payload).viewKey);
        }
        return result;
    }

}
