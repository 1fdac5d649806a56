package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class VibrateMessage extends ProtoMessage {
    public VibrateMessage() {
    }

    // Has no fields of its own: every field read is skipped.
    @Override
    public ProtoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && input.skipField(tag));
        return this;
    }

}
