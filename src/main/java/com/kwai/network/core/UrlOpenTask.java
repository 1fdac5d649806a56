package com.kwai.network.core;

import androidx.annotation.NonNull;

public class UrlOpenTask extends ConfigTask<StringMapMessage> {
    public UrlOpenTask(@NonNull AdContext adContext, @NonNull StringMapMessage stringMapMessage) {
        super(adContext, stringMapMessage);
    }

    @Override
    public boolean execute() {
        StringMapMessage message = this.message;
        if (message.values == null) {
            return false;
        }
        this.adContext.messageHandler.handle(message);
        return true;
    }
}
