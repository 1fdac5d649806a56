/*
 * View node factory for type 4, whose nodes are plain Android Buttons made with the given context.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

public class ButtonNodeFactory extends ViewNodeFactory {
    @Override
    public int getType() {
        return 4;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        return new Button(context);
    }
}
