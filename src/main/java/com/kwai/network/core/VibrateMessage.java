package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class VibrateMessage extends MessageNano {
    public VibrateMessage() {
    }

    // Has no fields of its own: every field read is skipped.
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Reading stops at tag 0 or when skipField returns false.
        do {
            tag = input.readTag();
        } while (tag != 0 && input.skipField(tag));
        return this;
    }

}
