/*
 * Protocol buffer nano message with two optional nested messages: a ViewAttributeMessage header at
 * field 1 and an EntryPayload extra at field 2. mergeFrom fills them from the wire, writeTo emits
 * whichever is non-null, and computeSerializedSize sums the same two sizes. getInstances supplies
 * the shared empty array that repeated ProtoEntry fields, such as AdRequestMessage.entries, start
 * from.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoEntry extends MessageNano {
    public ViewAttributeMessage header = null;
    public EntryPayload extra = null;

    public ProtoEntry() {
        clear();
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A repeated
            // occurrence merges into the existing nested message instead of replacing it.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.header == null) {
                    this.header = new ViewAttributeMessage();
                }
                input.readMessage(this.header);
            } else if (tag == 18) {
                if (this.extra == null) {
                    this.extra = new EntryPayload();
                }
                input.readMessage(this.extra);
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    /**
     * Shared empty array used as the default for repeated ProtoEntry fields. It is created once
     * under InternalNano.LAZY_INIT_LOCK, and volatile makes the double-checked publish visible to other threads.
     */
    public volatile static ProtoEntry[] instances;
    public static ProtoEntry[] getInstances() {
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new ProtoEntry[0];
                }
            }
        }
        return instances;
    }

    public ProtoEntry clear() {
        this.header = null;
        this.extra = null;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null fields are left off the wire, so parsing the output restores them as null.
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (extra != null) {
            output.writeMessage(2, extra);
        }
    }

    @Override
    protected int computeSerializedSize() {
        return (header == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, header))
                + (extra == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(2, extra));
    }
}
