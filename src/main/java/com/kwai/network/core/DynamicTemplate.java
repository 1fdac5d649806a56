/*
 * Decodes a protobuf message with four nested IntArrayMessage fields. mergeFrom reads tags until
 * the input ends, sends each known field to ProtoUnit.read and skips any other field.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Trigger keys for a view's show, click, close and error, fields 1 to 4.
 */
public final class DynamicTemplate extends MessageNano {
    public IntArrayMessage showEvent;
    public IntArrayMessage clickEvent;
    public IntArrayMessage closeEvent;
    public IntArrayMessage errorEvent;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number shifted left three bits plus wire type 2, so tags 10, 18,
            // 26 and 34 are fields 1 to 4 as length-delimited messages.
            if (tag == 10) {
                showEvent = ProtoUnit.read(input, showEvent, IntArrayMessage.class);
            } else if (tag == 18) {
                clickEvent = ProtoUnit.read(input, clickEvent, IntArrayMessage.class);
            } else if (tag == 26) {
                closeEvent = ProtoUnit.read(input, closeEvent, IntArrayMessage.class);
            } else if (tag == 34) {
                errorEvent = ProtoUnit.read(input, errorEvent, IntArrayMessage.class);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
