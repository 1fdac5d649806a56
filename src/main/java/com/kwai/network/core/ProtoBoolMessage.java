/*
 * A protobuf nano message with one bool field, filled by mergeFrom.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoBoolMessage extends MessageNano {
    public boolean enabled;

    public ProtoBoolMessage() {
        clear();
    }

    public ProtoBoolMessage clear() {
        this.enabled = false;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); any other tag is skipped,
                // and a skipField result of false ends parsing just as a tag of 0 does.
                if (tag != 8) {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.enabled = input.readBool();
                }
            } else {
                return this;
            }
        }
    }
}
