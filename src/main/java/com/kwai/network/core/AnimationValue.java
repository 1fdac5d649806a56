/*
 * Protobuf nano message carrying a single float and skipping unknown fields.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The value an animated property ends with, field 1.
 */
public final class AnimationValue extends MessageNano {
    public float amount;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 13 is field 1 with wire type 5, a fixed 32-bit float; parsing stops on tag 0 or
            // an end-group tag.
            if (tag == 13) {
                amount = input.readFloat();
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
