/*
 * Parses a click's mode and its repeated trigger keys from protobuf nano input, skipping unknown
 * fields.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A click: its mode (field 1) and the trigger keys it starts (field 2).
 */
public final class ClickTemplate extends MessageNano {
    public int mode;
    public int[] types;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint.
            if (tag == 8) {
                mode = input.readInt32();
            } else if (tag == 16 || tag == 18) {
                types = ProtoUnit.appendInts(input, types, tag == 18);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
