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
        items = MetricItem.emptyArray();
        mode = 0;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano sm) throws IOException {
        while (true) {
            int c = sm.readTag();
            switch (c) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many consecutive field-1 messages follow, so the array is grown
                    // once instead of per element.
                    int s = WireFormatNano.getRepeatedFieldArrayLength(sm, 10);
                    int l = items == null ? 0 : items.length;
                    MetricItem[] a = new MetricItem[l + s];
                    if (l != 0) {
                        System.arraycopy(items, 0, a, 0, l);
                    }
                    // Every element but the last is followed by a tag read that moves past the
                    // next item's tag; the last is read alone so the loop's own readTag sees the
                    // following field.
                    while (l < a.length - 1) {
                        a[l] = new MetricItem();
                        sm.readMessage(a[l]);
                        sm.readTag();
                        l++;
                    }
                    a[l] = new MetricItem();
                    sm.readMessage(a[l]);
                    items = a;
                    break;
                }
                // Only mode values 0 to 3 are kept; others are consumed and ignored.
                case 16: {
                    int r = sm.readInt32();
                    switch (r) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            mode = r;
                            break;
                        default:
                            continue;
                    }
                    break;
                }
                default:
                    if (!sm.skipField(c)) {
                        return this;
                    } else {
                        break;
                    }
            }
        }
    }
}
