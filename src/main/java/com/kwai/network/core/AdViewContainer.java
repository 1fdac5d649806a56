/*
 * Adapts an AdModel's template to the BaseAdView interface: bind stores the model and view and
 * clears the container, and index lookups, item counts and unbind all read the stored model. Each
 * lookup returns null or 0 while no model with a template is bound.
 */
package com.kwai.network.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdViewContainer extends BaseAdView {
    @Nullable
    public AdModel model;

    public AdViewContainer(@NonNull AdContext adContext, @NonNull AdViewOptions options) {
        super(adContext, options);
    }

    /**
     * Binding replaces any earlier model, and the container is emptied both here and in unbind.
     */
    @Override
    public void bind(@NonNull AdModel model, View view) {
        this.model = model;
        this.view = view;
        this.container.removeAllViews();
    }

    @Override
    public @Nullable
    View getViewAt(int i) {
        if (model != null && model.template != null) {
            AdViewItem item = NodeUtils.findItem(i, model.template);
            if (item != null) {
                return item.getView();
            }
        }
        return null;
    }

    @Override
    public @Nullable
    AdViewItem getItemAt(int i) {
        return model != null && model.template != null
                ? NodeUtils.findItem(i, model.template) : null;
    }

    @Override
    public void unbind() {
        this.model = null;
        this.view = null;
        this.container.removeAllViews();
    }

    @Override
    public int getCount() {
        // With no model yet, ensureInitialized gets a chance to supply one; the count is then read
        // from the template's index and layout sizes through NodeUtils.countOf.
        if (null == model) {
            ensureInitialized();
        }
        if (model != null && model.template != null) {
            NodeUtils.CountsResult result = NodeUtils.countOf(model.template.index, model.template.layout.sizes.size);
            return result.count;
        }
        return 0;
    }

    @Override
    public @Nullable
    AdViewStyle getTemplate() {
        return styleHolder.message != null && styleHolder.message.style != null ? styleHolder.message.style : null;
    }

    @Override
    public @Nullable
    AdModel getModel() {
        return model;
    }
}
