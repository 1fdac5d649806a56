/*
 * Protobuf nano message with three int32 fields: value is field 1, viewKey is field 2 and
 * attribute is field 3. A field is written only when it is nonzero, so an all-zero message
 * serialises to no bytes and parses back to the defaults that reset sets.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ViewAttributeMessage extends MessageNano {
    public int viewKey;
    public int attribute;
    public int value;

    public ViewAttributeMessage() {
        reset();
    }

    public ViewAttributeMessage reset() {
        this.value = 0;
        this.viewKey = 0;
        this.attribute = 0;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left 3 bits, ORed with the wire type: 8, 16 and 24
            // are fields 1, 2 and 3 as varints. Tag 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.value = input.readInt32();
            } else if (tag == 16) {
                this.viewKey = input.readInt32();
            } else if (tag == 24) {
                int attribute = input.readInt32();
                // Attributes outside 0 to 2 are dropped and the previous value is kept.
                switch (attribute) {
                    case 0:
                    case 1:
                    case 2:
                        this.attribute = attribute;
                        break;
                    default:
                        break;
                }
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // These zero checks must match computeSerializedSize, or the reported size will disagree
        // with the bytes written.
        if (value != 0) {
            output.writeInt32(1, value);
        }
        if (viewKey != 0) {
            output.writeInt32(2, viewKey);
        }
        if (attribute != 0) {
            output.writeInt32(3, attribute);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // With only value = 1 set, the size is 1 tag byte plus 1 varint byte, giving 2; a negative
        // int32 is sign-extended to a 10-byte varint, giving 11.
        return (value == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(1, value))
                + (viewKey == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(2, viewKey))
                + (attribute == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(3, attribute));
    }
}
