/*
 * Protobuf-nano message with a single optional FieldVariable payload stored as field 1. mergeFrom
 * loops until the input ends, merges field 1 into the payload and skips any other field.
 * Serialization emits field 1 only when the payload is set.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ReportMessage extends MessageNano {
    public FieldVariable payload;

    public ReportMessage() {
        reset();
    }

    public ReportMessage reset() {
        payload = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tag 10 is field 1, length-delimited. An existing payload is merged into rather than
            // replaced.
            if (tag == 10) {
                if (payload == null) {
                    payload = new FieldVariable();
                }

                input.readMessage(payload);
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // An unset payload contributes 0 bytes, which matches writeTo writing nothing.
        return payload == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, payload);
    }
}
