/*
 * Parses the repeated int field 1 into schemes and accepts either of its encodings.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Event a view sends: the keys of the triggers it starts, field 1.
 */
public final class RenderEvent extends MessageNano {
    public int[] schemes;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 carries one unpacked varint and tag 10 a packed length-delimited run. Both
            // append to schemes, so mixed encodings add up in order: for example 8:5 then 10:[6,7]
            // gives [5,6,7].
            if (tag == 8 || tag == 10) {
                schemes = ProtoUnit.appendInts(input, schemes, tag == 10);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
