/*
 * Decodes a nano-protobuf message whose only known field is an optional AdViewStyle under tag 10
 * (field 1, length-delimited); every other field is skipped.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoSingleMessage extends MessageNano {
    public AdViewStyle style;

    public ProtoSingleMessage() {
        clear();
    }

    public ProtoSingleMessage clear() {
        this.style = null;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // A repeated field 1 merges into the existing style instead of replacing it,
                    // as protobuf merge rules for message fields require.
                    if (this.style == null) {
                        this.style = new AdViewStyle();
                    }
                    codedInputStream.readMessage(this.style);
                } else if (!codedInputStream.skipField(tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
