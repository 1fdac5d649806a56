/*
 * Creates an empty ImageView for view nodes whose type number is 3.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageNodeFactory extends ViewNodeFactory {
    @Override
    public int getType() {
        return 3;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        return new ImageView(context);
    }
}
