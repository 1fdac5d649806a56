package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ImageRequestFactory extends NodeFactory {
    @Override
    @NonNull
    public LayoutState createLayoutState() {
        return new ImageTemplate.Header();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    @NonNull
    public AdTemplate createNode(@NonNull AdTemplate.Builder controllerParams) {
        return new ImageTemplate(controllerParams);
    }

    @Override
    @NonNull
    public LayoutState updateState(@NonNull ViewInfo viewInfo, @NonNull ServiceProvider renderState, @NonNull LayoutState
            layoutState, @Nullable ProtoPayload protoPayload, @NonNull Map map) {
        // The layout state must be the ImageTemplate.Header made by createDecoder, or this cast
        // throws.
        ImageTemplate.Header headerInfo = (ImageTemplate.Header) layoutState;
        // With no payload, no image or no render state, the header is passed to super unchanged.
        if (protoPayload != null) {
            ImageObject imageObject = protoPayload.image;
            if (imageObject != null) {
                Context context = viewInfo.context;
                if (renderState != null) {
                    DataBinder dataBinder = renderState.getService(DataBinder.class);
                    boolean preferHd = MathUtils.preferHighQuality();
                    String url = MathUtils.resolve(dataBinder, imageObject.url);
                    String urlHd = MathUtils.resolve(dataBinder, imageObject.hdUrl);
                    String altUrl = MathUtils.resolve(dataBinder, imageObject.altUrl);
                    String altUrlHd = MathUtils.resolve(dataBinder, imageObject.altHdUrl);
                    headerInfo.scaleType = MathUtils.parseScaleType(imageObject.scaleType);
                    // The HD URL is used only when high quality is preferred and the HD URL is
                    // non-empty. Otherwise the regular URL is used. The alternate URL follows the
                    // same rule below.
                    headerInfo.url = !TextUtils.isEmpty(urlHd) && preferHd ? urlHd : url;
                    // The corner radius falls back to 0 when it cannot be resolved.
                    headerInfo.cornerRadius = MathUtils.resolveDimension(renderState, imageObject.cornerRadius, 0);
                    if (!TextUtils.isEmpty(altUrlHd) && preferHd) {
                        altUrl = altUrlHd;
                    }
                    headerInfo.altUrl = altUrl;
                }
            }
        }
        return (ImageTemplate.Header) super.updateState(viewInfo, renderState, headerInfo, protoPayload, map);
    }
}
