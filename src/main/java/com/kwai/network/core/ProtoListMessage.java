/*
 * Decodes a nano-protobuf message with an optional header style (field 1) and a repeated list of
 * items (field 2). Each item carries an int kind and an optional nested payload. Repeated items
 * are appended to any already held. Nested messages are created the first time they appear and
 * merged into on later repeats.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProtoListMessage extends MessageNano {
    public AdViewStyle header;
    public ProtoListItem[] items;

    public static final class ProtoListItem extends MessageNano {
        /**
         * A shared zero-length array built lazily under the nano library's lock. The volatile
         * field and the second null check let all threads share one instance without locking once
         * it exists.
         */
        public static volatile ProtoListItem[] EMPTY_ARRAY;
        public ProtoPayload detail;
        public int kind;

        public ProtoListItem() {
            clear();
        }

        public static ProtoListItem[] emptyArray() {
            if (EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_ARRAY == null) {
                        EMPTY_ARRAY = new ProtoListItem[0];
                    }
                }
            }
            return EMPTY_ARRAY;
        }

        public ProtoListItem clear() {
            this.kind = 0;
            this.detail = null;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
            while (true) {
                int tag = codedInputStream.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.kind = codedInputStream.readInt32();
                    } else if (tag == 18) {
                        if (this.detail == null) {
                            this.detail = new ProtoPayload();
                        }
                        codedInputStream.readMessage(this.detail);
                    } else if (!codedInputStream.skipField(tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public ProtoListMessage() {
        clear();
    }

    public ProtoListMessage clear() {
        this.header = null;
        // After clear, items is never null, and every cleared message shares the same empty array.
        this.items = ProtoListItem.emptyArray();
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        int length;
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.header == null) {
                    this.header = new AdViewStyle();
                }
                codedInputStream.readMessage(this.header);
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited; this counts the run of consecutive tag-18
                // entries. With 1 item held and a run of 2, the array gets 3 slots. The loop reads
                // slot 1 and the tag after it; slot 2 is read last, so the tag that follows is
                // left for the outer loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputStream, 18);
                ProtoListItem[] oldItems = this.items;
                if (oldItems == null) {
                    length = 0;
                } else {
                    length = oldItems.length;
                }
                ProtoListItem[] newItems = new ProtoListItem[arrayLength + length];
                if (length != 0) {
                    System.arraycopy(oldItems, 0, newItems, 0, length);
                }
                while (length < newItems.length - 1) {
                    newItems[length] = new ProtoListItem();
                    codedInputStream.readMessage(newItems[length]);
                    codedInputStream.readTag();
                    length++;
                }
                newItems[length] = new ProtoListItem();
                codedInputStream.readMessage(newItems[length]);
                this.items = newItems;
            } else if (!codedInputStream.skipField(tag)) {
                return this;
            }
        }
    }
}
