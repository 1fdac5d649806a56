/*
 * A ConfigTask over a PayloadMessage whose run returns true at once and whose cancel does nothing.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class SingleStateTask extends ConfigTask<PayloadMessage> {

    public SingleStateTask(@NonNull AdContext adContext, @NonNull PayloadMessage payLoad) {
        super(adContext, payLoad);
    }

    @Override
    public boolean run() {
        return true;
    }

    @Override
    public void cancel() {

    }
}
