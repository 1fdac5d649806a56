/*
 * Maps media playback event codes 3 to 7 (start, first quartile, midpoint, third quartile,
 * complete) onto the tracking materials stored in the video node's params, and forwards each
 * configured one to the dispatcher. handleType() picks the material, and dispatch() sends it with
 * the node's binding.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 通过 type 处理埋点上报
 */
public class MediaHandlerImpl implements MediaHandler {

    @Nullable
    public final AdEventDispatcher dispatcher;
    @NonNull
    public final VideoNode node;

    public MediaHandlerImpl(@NonNull VideoNode node, @Nullable AdEventDispatcher dispatcher) {
        this.node = node;
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleType(int type) {
        AdTemplate<?> adTemplate = node;
        MediaEventInfo mediaEvents = adTemplate.params.mediaEvents;
        // Without a dispatcher or configured media events the call is a silent no-op, and unknown
        // types are not even logged.
        if (dispatcher != null && mediaEvents != null) {
            MaterialInfo material = null;
            switch (type) {
                case 3:
                    material = mediaEvents.playStart;
                    break;
                case 4:
                    material = mediaEvents.playFirstQuartile;
                    break;
                case 5:
                    material = mediaEvents.playMidpoint;
                    break;
                case 6:
                    material = mediaEvents.playThirdQuartile;
                    break;
                case 7:
                    material = mediaEvents.playComplete;
                    break;

                default:
                    NodeUtils.logError(NodeUtils.getLogger(adTemplate), "MediaHandlerImpl 无法识别的type类型 " + type);
                    // Unknown type codes are logged and dropped.
                    return;
            }
            dispatch(type, material);
        }
    }

    public final void dispatch(int type, @Nullable MaterialInfo material) {
        AdEventDispatcher adEventDispatcher = dispatcher;
        // A null material means that event was not configured in the template, so nothing is sent.
        if (adEventDispatcher != null && material != null) {
            adEventDispatcher.onMediaEvent(type, node.params.binding, material);
        }
    }

}
