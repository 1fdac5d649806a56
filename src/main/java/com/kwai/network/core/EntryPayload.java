/*
 * Reads and writes a protobuf message made of an int32 id and a string value. writeTo leaves out
 * any field holding its default, 0 or the empty string. computeSerializedSize counts exactly the
 * same fields, so these two methods must change together.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A literal bound to an action id: the id (field 1) and its value (field 2).
 */
public final class EntryPayload extends MessageNano {
    public int id;
    public String value = "";

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint, and tag 18 is field 2 as length-delimited.
            if (tag == 8) {
                id = input.readInt32();
            } else if (tag == 18) {
                value = input.readString();
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0) {
            output.writeInt32(1, id);
        }
        if (!value.isEmpty()) {
            output.writeString(2, value);
        }
    }

    @Override
    protected int computeSerializedSize() {
        return (id == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(1, id))
                + (value.isEmpty() ? 0 : CodedOutputByteBufferNano.computeStringSize(2, value));
    }
}
