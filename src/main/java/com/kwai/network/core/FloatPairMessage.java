/*
 * Protobuf nano message with two float fields, x and y, which are both zero after construction or
 * clear. mergeFrom keeps only these two fields and skips any others.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FloatPairMessage extends MessageNano {

    public float x;
    public float y;

    public FloatPairMessage() {
        clear();
    }

    public FloatPairMessage clear() {
        x = 0;
        y = 0;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 13 is field 1 with wire type 5, a 32-bit value, since (1 << 3) | 5 = 13, so
                // four little-endian bytes are read and reinterpreted as a float. Tag 21 is field
                // 2, read the same way.
                case 13: { // x (float)
                    x = Float.intBitsToFloat(input.readRawLittleEndian32());
                    break;
                }
                case 21: { // y (float)
                    y = Float.intBitsToFloat(input.readRawLittleEndian32());
                    break;
                }
                default: {
                    // Unknown fields are skipped; a false result means an end-group tag, which
                    // ends this message.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
