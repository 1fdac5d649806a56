/*
 * Nano message holding a repeated list of Item messages in field 1. Each Item keeps two nested
 * AdViewStyle messages, from fields 1 and 4. Item reads int32 fields 2, 3 and 7 and fixed32 float
 * fields 5 and 6 without storing them. Merging appends new items after existing ones. A nested
 * style that already exists is merged into rather than replaced.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemList extends MessageNano {
    public Item[] items;

    public static final class Item extends MessageNano {
        /**
         * Shared zero-length array created once under the nano library's lazy-init lock; volatile
         * lets the unlocked first check see a fully built array.
         */
        public static volatile Item[] emptyArray;
        public com.kwai.network.core.AdViewStyle secondaryStyle;
        public com.kwai.network.core.AdViewStyle viewStyle;

        public Item() {
            clear();
        }

        public static Item[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Item[0];
                    }
                }
            }
            return emptyArray;
        }

        public Item clear() {
            this.viewStyle = null;
            this.secondaryStyle = null;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
            while (true) {
                int tag = codedInputStream.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A repeated tag 10 merges into the existing viewStyle instead of starting a
                    // new one; tag 34 does the same for secondaryStyle.
                    if (this.viewStyle == null) {
                        this.viewStyle = new com.kwai.network.core.AdViewStyle();
                    }
                    codedInputStream.readMessage(this.viewStyle);
                } else if (tag == 16 || tag == 24 || tag == 56) {
                    codedInputStream.readInt32();
                } else if (tag == 34) {
                    if (this.secondaryStyle == null) {
                        this.secondaryStyle = new com.kwai.network.core.AdViewStyle();
                    }
                    codedInputStream.readMessage(this.secondaryStyle);
                } else if (tag == 45 || tag == 53) {
                    Float.intBitsToFloat(codedInputStream.readFixed32());
                } else if (!codedInputStream.skipField(tag)) {
                    return this;
                }
            }
        }
    }

    public ItemList() {
        clear();
    }

    public ItemList clear() {
        // Items start as the shared empty array, so the first merge has nothing to copy.
        this.items = Item.emptyArray();
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // The count covers consecutive tag-10 entries, with the stream left at the first
                // item; for example, two new items after one existing give three, the old one
                // staying at index 0.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputStream, 10);
                Item[] oldItems = this.items;
                int length = oldItems == null ? 0 : oldItems.length;
                int newLength = arrayLength + length;
                Item[] newItems = new Item[newLength];
                if (length != 0) {
                    System.arraycopy(oldItems, 0, newItems, 0, length);
                }
                // After each item except the last, readTag consumes the next tag-10 header. The
                // last item is read outside the loop so the outer readTag picks up the following
                // field.
                while (length < newLength - 1) {
                    Item item = new Item();
                    newItems[length] = item;
                    codedInputStream.readMessage(item);
                    codedInputStream.readTag();
                    length++;
                }
                Item lastItem = new Item();
                newItems[length] = lastItem;
                codedInputStream.readMessage(lastItem);
                this.items = newItems;
            } else if (!codedInputStream.skipField(tag)) {
                return this;
            }
        }
    }
}
