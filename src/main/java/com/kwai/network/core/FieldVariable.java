/*
 * A protobuf message of two strings, key and value, read by mergeFrom and written by writeTo.
 * Empty strings are the defaults: writeTo omits them and computeSerializedSize leaves out the same
 * fields, so a message with both strings empty serializes to zero bytes. getInstances hands out
 * one shared zero-length array.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A string variable: its key (field 1) and a value (field 2).
 */
public final class FieldVariable extends MessageNano {
    /**
     * Volatile, so the unlocked first read in getInstances sees the array once another thread has
     * set it.
     */
    public static volatile FieldVariable[] instances;
    public String key = "";
    public String value = "";

    public static FieldVariable[] getInstances() {
        if (instances == null) {
            // Locks on the protobuf nano library's shared lazy-init lock; the second null check
            // stops two threads from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new FieldVariable[0];
                }
            }
        }
        return instances;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited strings.
            if (tag == 10) {
                key = input.readString();
            } else if (tag == 18) {
                value = input.readString();
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!key.isEmpty()) {
            output.writeString(1, key);
        }
        if (!value.isEmpty()) {
            output.writeString(2, value);
        }
    }

    @Override
    protected int computeSerializedSize() {
        return (key.isEmpty() ? 0 : CodedOutputByteBufferNano.computeStringSize(1, key))
                + (value.isEmpty() ? 0 : CodedOutputByteBufferNano.computeStringSize(2, value));
    }
}
