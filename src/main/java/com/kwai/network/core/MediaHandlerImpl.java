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

    /**
     * Maps type 3 to 7 onto start, first quartile, midpoint, third quartile and complete; any
     * other type is logged and dropped.
     */
    @Override
    public void handleType(int type) {
        AdTemplate<?> adTemplate = node;
        MediaEventInfo adMatrixInfo = adTemplate.params.mediaEvents;
        // Nothing is reported when there is no dispatcher or the node has no media events.
        if (dispatcher != null && adMatrixInfo != null) {
            MaterialInfo adMaterialInfo = null;
            switch (type) {
                case 3:
                    adMaterialInfo = adMatrixInfo.playStart;
                    break;
                case 4:
                    adMaterialInfo = adMatrixInfo.playFirstQuartile;
                    break;
                case 5:
                    adMaterialInfo = adMatrixInfo.playMidpoint;
                    break;
                case 6:
                    adMaterialInfo = adMatrixInfo.playThirdQuartile;
                    break;
                case 7:
                    adMaterialInfo = adMatrixInfo.playComplete;
                    break;

                default:
                    MathUtils.logError(MathUtils.getLogger(adTemplate), "MediaHandlerImpl 无法识别的type类型 " + type);
                    return;
            }
            dispatch(type, adMaterialInfo);
        }
    }

    /**
     * A null material means that event was not configured, so it is silently skipped.
     */
    public final void dispatch(int type, @Nullable MaterialInfo adMaterialInfo) {
        AdEventDispatcher adEventDispatcher = dispatcher;
        if (adEventDispatcher != null && adMaterialInfo != null) {
            adEventDispatcher.onMediaEvent(type, node.params.binding, adMaterialInfo);
        }
    }

}
