package com.kwai.network.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view showing the items of an AdModel in its container.
 */
public abstract class BaseAdView {
    @NonNull
    public final AdContext adContext;
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final StyleHolder styleHolder = new StyleHolder();
    @Nullable
    public View view;

    public BaseAdView(@NonNull AdContext adContext, @NonNull AdViewOptions options) {
        this.adContext = adContext;
        // A new FrameLayout on the ad context; bound views are attached to it.
        this.container = new FrameLayout(adContext.context);
    }

    /**
     * Binds an empty model to the container when none is bound yet.
     */
    public void ensureInitialized() {
        // Calling this again once a model is bound does nothing.
        if (getModel() == null) {
            bind(new AdModel(), container);
        }
    }

    public abstract void bind(@NonNull AdModel model, View view);

    @Nullable
    public abstract View getViewAt(int i);

    @Nullable
    public abstract AdViewItem getItemAt(int i);

    public abstract void unbind();

    public abstract int getCount();

    @Nullable
    public abstract AdViewStyle getTemplate();

    @Nullable
    public abstract AdModel getModel();

    /**
     * The message holding the view's style.
     */
    public static final class StyleHolder {
        @Nullable
        public ProtoSingleMessage message;
    }
}
