/*
 * Node factory for view type 6; each call to createView returns a new LottieAnimationView.
 */
package com.kwai.network.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public class LottieNodeFactory extends ViewNodeFactory {
    @Override
    public int getType() {
        return 6;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        return new LottieAnimationView(context);
    }
}
