/*
 * Parses a slide config from a nano protobuf message, with direction in field 1 and the event in
 * field 2. Unknown fields are skipped. Reading ends at tag 0 or at a field that cannot be skipped.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Slide of a view: the direction (1 right, 2 left, 3 up, 4 down) and the event it sends.
 */
public final class TouchTemplate extends MessageNano {
    public int direction;
    public RenderEvent event;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint; tag 18 below is field 2, length-delimited.
            if (tag == 8) {
                direction = input.readInt32();
            } else if (tag == 18) {
                event = ProtoUnit.read(input, event, RenderEvent.class);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
