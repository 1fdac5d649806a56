package com.norvetra.light.led.light.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvetra.light.led.light.tools.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnLed;

    @NonNull
    public final TextView toggleButton;

    @NonNull
    public final FrameLayout layoutAd;

    private ActivityMainBinding(@NonNull LinearLayout root, @NonNull TextView btnLed, @NonNull TextView toggleButton, @NonNull FrameLayout layoutAd) {
        this.root = root;
        this.btnLed = btnLed;
        this.toggleButton = toggleButton;
        this.layoutAd = layoutAd;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((LinearLayout) root, root.findViewById(R.id.btn_led),
                root.findViewById(R.id.toggle_button), root.findViewById(R.id.layout_ad));
    }
}
