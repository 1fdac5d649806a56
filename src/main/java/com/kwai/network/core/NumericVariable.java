/*
 * Nano protobuf message that holds one int key and one double value. mergeFrom fills the fields
 * from input, and writeTo writes them back. computeSerializedSize has to count exactly the fields
 * writeTo emits, so both skip the same default values.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A number variable: its key (field 1) and a value (field 2).
 */
public final class NumericVariable extends MessageNano {
    /**
     * The empty array is created lazily under the shared nano lock. The second null check stops
     * two threads that race past the first check from each creating one.
     */
    public static volatile NumericVariable[] instances;
    public int key;
    public double value;

    public static NumericVariable[] getInstances() {
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new NumericVariable[0];
                }
            }
        }
        return instances;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 with wire type 0 (1 × 8 + 0). Tag 17 is field 2 with wire type 1, a
            // 64-bit value (2 × 8 + 1).
            if (tag == 8) {
                key = input.readInt32();
            } else if (tag == 17) {
                value = input.readDouble();
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (key != 0) {
            output.writeInt32(1, key);
        }
        // Only positive zero has all bits zero, so -0.0 is still written. A value of 0.0 is left
        // out and reads back as the default.
        if (Double.doubleToLongBits(value) != 0) {
            output.writeDouble(2, value);
        }
    }

    @Override
    protected int computeSerializedSize() {
        return (key == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(1, key))
                + (Double.doubleToLongBits(value) == 0 ? 0 : CodedOutputByteBufferNano.computeDoubleSize(2, value));
    }
}
