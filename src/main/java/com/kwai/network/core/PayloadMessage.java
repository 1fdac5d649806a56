/*
 * Protobuf-nano message whose only retained field is payload, a PayloadData stored as field 3.
 * mergeFrom reads tags until the input ends. Fields 1 and 2 are read and discarded, and unknown
 * fields are skipped. writeTo and computeSerializedSize cover only field 3, so fields 1 and 2
 * never survive a parse-and-write round trip.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PayloadMessage extends MessageNano {
    public PayloadData payload;

    public PayloadMessage() {
        reset();
    }

    public PayloadMessage reset() {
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

            // A tag is the field number shifted left by 3, OR'd with the wire type. So 10 is field
            // 1 length-delimited, 16 is field 2 varint, and 26 is field 3 length-delimited.
            if (tag == 10) {
                input.readString();
            } else if (tag == 16) {
                input.readInt32();
            } else if (tag == 26) {
                // Repeated occurrences of field 3 merge into the same PayloadData instead of
                // replacing it.
                if (payload == null) {
                    payload = new PayloadData();
                }

                input.readMessage(this.payload);
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null) {
            output.writeMessage(3, payload);
        }
    }

    @Override
    protected int computeSerializedSize() {
        return payload == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(3, payload);
    }
}
