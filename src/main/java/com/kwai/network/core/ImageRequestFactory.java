package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ImageRequestFactory extends TemplateFactory {
    @Override
    @NonNull
    public LayoutState createDecoder() {
        return new ImageTemplate.Header();
    }

    @Override
    public int getConcurrency() {
        return 1;
    }

    @Override
    @NonNull
    public AdTemplate createRequest(@NonNull AdTemplate.ControllerParams controllerParams) {
        return new ImageTemplate(controllerParams);
    }

    @Override
    @NonNull
    public LayoutState createHeader(@NonNull ViewInfo viewInfo, @NonNull RenderState renderState, @NonNull LayoutState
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
                    // renderState must be a ComponentRenderState for this cast to succeed.
                    DataBinder dataBinder = ((ComponentRenderState) renderState).getComponent(DataBinder.class);
                    boolean preferHd = MathUtils.preferHighQuality();
                    String url = MathUtils.resolveBinding(dataBinder, imageObject.url);
                    String urlHd = MathUtils.resolveBinding(dataBinder, imageObject.hdUrl);
                    String altUrl = MathUtils.resolveBinding(dataBinder, imageObject.altUrl);
                    String altUrlHd = MathUtils.resolveBinding(dataBinder, imageObject.altHdUrl);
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
        return (ImageTemplate.Header) super.createHeader(viewInfo, renderState, headerInfo, protoPayload, map);
    }
}
