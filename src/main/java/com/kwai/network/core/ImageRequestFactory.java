/*
 * Node factory for image nodes of type 1. createLayoutState makes an ImageTemplate.Header and
 * createNode wraps a builder in an ImageTemplate. updateState fills that header from the payload's
 * image object, then hands it to the superclass. URLs are resolved through the provider's
 * DataBinder. A high-quality URL replaces the normal one only when it is non-empty and NodeUtils
 * prefers high quality.
 */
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
    public AdTemplate createNode(@NonNull AdTemplate.Builder builder) {
        return new ImageTemplate(builder);
    }

    @Override
    @NonNull
    public LayoutState updateState(@NonNull ViewInfo viewInfo, @NonNull ServiceProvider provider, @NonNull LayoutState
            layoutState, @Nullable ProtoPayload protoPayload, @NonNull Map nodes) {
        // The layout state must be the ImageTemplate.Header made by createLayoutState, or this cast
        // throws.
        ImageTemplate.Header header = (ImageTemplate.Header) layoutState;
        // With no payload, no image or no service provider, the header is passed to super unchanged.
        if (protoPayload != null) {
            ImageObject imageObject = protoPayload.image;
            if (imageObject != null) {
                Context context = viewInfo.context;
                if (provider != null) {
                    DataBinder dataBinder = provider.getService(DataBinder.class);
                    // preferHd is read once and governs both the main URL and the alternative URL
                    // below.
                    boolean preferHd = NodeUtils.preferHighQuality();
                    String url = NodeUtils.resolve(dataBinder, imageObject.url);
                    String urlHd = NodeUtils.resolve(dataBinder, imageObject.hdUrl);
                    String altUrl = NodeUtils.resolve(dataBinder, imageObject.altUrl);
                    String altUrlHd = NodeUtils.resolve(dataBinder, imageObject.altHdUrl);
                    header.scaleType = NodeUtils.parseScaleType(imageObject.scaleType);
                    // For example, with preferHd true, urlHd "b.jpg" and url "a.jpg", header.url
                    // becomes "b.jpg"; with urlHd empty it falls back to "a.jpg" even when
                    // preferHd is true.
                    header.url = !TextUtils.isEmpty(urlHd) && preferHd ? urlHd : url;
                    header.cornerRadius = NodeUtils.resolveDimension(provider, imageObject.cornerRadius, 0);
                    // The alternative URL follows the same rule, so an empty altUrlHd keeps the
                    // resolved altUrl.
                    if (!TextUtils.isEmpty(altUrlHd) && preferHd) {
                        altUrl = altUrlHd;
                    }
                    header.altUrl = altUrl;
                }
            }
        }
        // The superclass result is cast back, so super.updateState must return an
        // ImageTemplate.Header or this line throws.
        return (ImageTemplate.Header) super.updateState(viewInfo, provider, header, protoPayload, nodes);
    }
}
