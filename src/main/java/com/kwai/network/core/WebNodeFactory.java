package com.kwai.network.core;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class WebNodeFactory extends ViewNodeFactory {
    @Override
    public int getType() {
        return 12;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        return new WebView(context);
    }
}
