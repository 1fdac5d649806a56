/*
 * A view node factory for type 7 that creates a plain Android ProgressBar from the given context.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public class ProgressNodeFactory extends ViewNodeFactory {
    @Override
    public int getType() {
        return 7;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        return new ProgressBar(context);
    }
}
