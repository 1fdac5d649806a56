/*
 * Builds an ImageView for an image node, loads the header's url into it on each bind, and retries
 * once with the header's alternate url when a load fails. The node is its own load callback, so
 * onFailure reads the same header and view that onBind used. The showingAltUrl flag is reset on
 * every bind and is set once the fallback starts, so a failing alternate url is never retried
 * again.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * An image node: shows its header's url, and its alternate url when that one fails to load.
 */
public class ImageTemplate extends AdTemplateImpl implements ImageFetcher.LoadCallback {
    /**
     * True once the alternate url has been requested since the last bind, so at most one fallback
     * load runs for each bind.
     */
    public boolean showingAltUrl;

    public ImageTemplate(@NonNull Builder<LayoutState> builder) {
        super(builder);
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        final Header header = (Header) params.state;
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(header.scaleType);
        // A radius of zero or less leaves the view unclipped; otherwise the outline reads the
        // view's width and height each time it is asked for.
        if (header.cornerRadius > 0) {
            imageView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), header.cornerRadius);
                }
            });
            // Without clipping to the outline, the rounded shape would not cut the drawn image.
            imageView.setClipToOutline(true);
        }
        return imageView;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Cleared before the load so that a new bind may fall back again, even if an earlier bind
        // already used the alternate url.
        showingAltUrl = false;
        ImageFetcher.load((ImageView) view, ((Header) params.state).url, this);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Exception e) {
        String altUrl = ((Header) params.state).altUrl;
        // No retry when the alternate url is null, empty or already tried. For example, if url
        // fails and altUrl is set, the flag turns true and altUrl loads; if that also fails, this
        // check stops a third load.
        if (!showingAltUrl && !TextUtils.isEmpty(altUrl)) {
            showingAltUrl = true;
            ImageFetcher.load((ImageView) view, altUrl, this);
        }
    }

    /**
     * What an image node shows: its urls, scale type and corner radius in pixels.
     */
    public static class Header extends LayoutState {
        public String url;
        public String altUrl;
        public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        public int cornerRadius;
    }
}
