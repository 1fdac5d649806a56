/*
 * Protobuf-nano message with an int id and an optional nested ProtoFloatMessage block; mergeFrom()
 * fills them from encoded input over the defaults set by reset().
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoWithBlock extends MessageNano {

    public int id;
    public ProtoFloatMessage block;

    public ProtoWithBlock() {
        reset();
    }

    public ProtoWithBlock reset() {
        this.id = 0;
        this.block = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.id = in.readInt32();
                    break;
                case 16:
                    // Field 2 (tag 16, varint) is read only to advance the input, and its value is
                    // discarded.
                    in.readInt32();
                    break;
                case 26:
                    // The block is created only when field 3 appears, so it stays null if absent;
                    // a repeated field 3 merges into the same instance.
                    if (null == this.block) {
                        this.block = new ProtoFloatMessage();
                    }
                    in.readMessage(this.block);
                    break;

                default:
                    if (!in.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
