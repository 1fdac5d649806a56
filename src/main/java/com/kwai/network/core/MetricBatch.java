/*
 * Protocol buffer nano message holding repeated MetricItem entries in field 1 and an enumerated
 * mode in field 2. mergeFrom reads tags until the input ends. It appends incoming items to any
 * already present rather than replacing them, and skips unknown fields.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MetricBatch extends MessageNano {
    public MetricItem[] items;
    public int mode;

    public MetricBatch() {
        reset();
    }

    public MetricBatch reset() {
        // reset leaves an empty array rather than null, so a merge starts counting from length
        // zero.
        items = MetricItem.emptyArray();
        mode = 0;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 with the length-delimited wire type, and
                    // getRepeatedFieldArrayLength counts the run of consecutive field-1 entries.
                    // Three stored items plus two incoming make a five-slot array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = items == null ? 0 : items.length;
                    MetricItem[] newItems = new MetricItem[length + arrayLength];
                    if (length != 0) {
                        System.arraycopy(items, 0, newItems, 0, length);
                    }
                    // Every element but the last is followed by newItems tag read that moves past the
                    // next item's tag; the last is read alone so the loop'arrayLength own readTag sees the
                    // following field.
                    while (length < newItems.length - 1) {
                        newItems[length] = new MetricItem();
                        input.readMessage(newItems[length]);
                        input.readTag();
                        length++;
                    }
                    newItems[length] = new MetricItem();
                    input.readMessage(newItems[length]);
                    items = newItems;
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as a varint. Only values 0 to 3 are stored; any other
                    // value is read and dropped, and mode keeps its previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            mode = value;
                            break;
                        default:
                            continue;
                    }
                    break;
                }
                default:
                    // skipField returns false on an end-group tag, which ends this message.
                    if (!input.skipField(tag)) {
                        return this;
                    } else {
                        break;
                    }
            }
        }
    }
}
