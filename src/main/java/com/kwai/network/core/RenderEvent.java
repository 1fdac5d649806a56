package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

/**
 * Event a view sends: the keys of the triggers it starts, field 1.
 */
public final class RenderEvent extends ProtoMessage {
    public int[] schemes;

    @Override
    public ProtoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 8 || tag == 10) {
                schemes = ProtoUnit.appendInts(input, schemes, tag == 10);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
