/*
 * Protobuf nano message that reads one nested AnimationValue and skips every other field.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Animation report; field 1 holds the value reached.
 */
public final class AnimationData extends MessageNano {
    public AnimationValue value;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 with wire type 2, a length-delimited embedded message.
            if (tag == 10) {
                value = ProtoUnit.read(input, value, AnimationValue.class);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
