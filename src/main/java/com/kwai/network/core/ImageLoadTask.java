/*
 * Config task whose run passes its StringMapMessage data to the context's message handler and
 * always reports success by returning true.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class ImageLoadTask extends ConfigTask<StringMapMessage> {
    public ImageLoadTask(@NonNull AdContext adContext, @NonNull StringMapMessage messageNano) {
        super(adContext, messageNano);
    }

    @Override
    public boolean run() {
        adContext.messageHandler.handle(this.data);
        return true;
    }
}
