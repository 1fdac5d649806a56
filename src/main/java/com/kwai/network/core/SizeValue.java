package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A size: mode 0 is a fixed value in dp, -1 fills the parent and -2 wraps the content.
 */
public final class SizeValue extends MessageNano {
    public int mode;
    public float value;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 21 is field 2 as a 32-bit float
            // (2 << 3 | 5). If mode is absent it stays 0, which means fixed.
            if (tag == 8) {
                mode = input.readInt32();
            } else if (tag == 21) {
                value = input.readFloat();
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
