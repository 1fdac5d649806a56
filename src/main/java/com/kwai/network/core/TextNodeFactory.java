/*
 * Answers to node type 2 and makes a plain TextView for each such node, with no styling set here.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TextNodeFactory extends ViewNodeFactory {
    @Override
    public int getType() {
        return 2;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        return new TextView(context);
    }
}
