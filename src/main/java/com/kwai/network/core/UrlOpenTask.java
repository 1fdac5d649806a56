/*
 * Config task that hands its string map message to the context's message handler. It returns false
 * without handling when the map is null; an empty map still counts as present.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public class UrlOpenTask extends ConfigTask<StringMapMessage> {
    public UrlOpenTask(@NonNull AdContext adContext, @NonNull StringMapMessage stringMapMessage) {
        super(adContext, stringMapMessage);
    }

    @Override
    public boolean run() {
        StringMapMessage message = this.data;
        if (message.values == null) {
            return false;
        }
        this.adContext.messageHandler.handle(message);
        return true;
    }
}
