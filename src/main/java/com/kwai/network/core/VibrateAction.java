/*
 * Action that vibrates the device for 100 ms when it runs.
 */
package com.kwai.network.core;

import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.NonNull;

public class VibrateAction extends ConfigTask<VibrateMessage> {
    public VibrateAction(@NonNull AdContext context, @NonNull VibrateMessage resource) {
        super(context, resource);
    }


    @Override
    public boolean run() {
        try {
            Vibrator vib = (Vibrator) adContext.context.getSystemService(Context.VIBRATOR_SERVICE);
            // A missing vibrator still counts as success; run returns false only when an exception
            // is caught.
            if (vib == null || !vib.hasVibrator()) {
                return true;
            }
            vib.vibrate(100);
            return true;
        } catch (Exception e) {
            AdLog.error("ADBrowserLogger", "ADVibratorAction vibrate err", e);
        }
        return false;
    }

    /**
     * The vibration is short and is not stopped on cancel.
     */
    @Override
    public void cancel() {
        // do nothing
    }
}
