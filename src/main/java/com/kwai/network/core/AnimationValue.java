package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

/**
 * The value an animated property ends with, field 1.
 */
public final class AnimationValue extends ProtoMessage {
    public float amount;

    @Override
    public ProtoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 13) {
                amount = input.readFloat();
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
