/*
 * A protobuf nano message filled by mergeFrom from three known fields: field 2 into value and
 * field 3 into an embedded ProtoPayload.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoIntMessage extends MessageNano {
    public int value;
    public ProtoPayload payload;

    public ProtoIntMessage() {
        clear();
    }

    public ProtoIntMessage clear() {
        this.value = 0;
        this.payload = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 (field 1, varint) is read only to move past it; its value is not stored.
            if (tag == 8) {
                input.readInt32();
            } else if (tag != 16) {
                if (tag != 26) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    // Tag 26 (field 3, length-delimited) merges into an existing payload when one
                    // is already set.
                    if (this.payload == null) {
                        this.payload = new ProtoPayload();
                    }
                    input.readMessage(this.payload);
                }
            } else {
                this.value = input.readInt32();
            }
        }
    }
}
