/*
 * Protocol buffer nano message with five scalar fields: count (1), offset (2), ratio as a 32-bit
 * float (3), and enumerated mode (4) and level (5). mergeFrom decodes tags into these fields.
 * writeTo emits each field only when it is non-zero, and computeSerializedSize must match writeTo
 * field for field. getInstances lazily creates one shared empty array.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class MetricSample extends MessageNano {
    /**
     * This uses double-checked lazy init under the nano library's shared lock. volatile makes the
     * published empty array visible to other threads.
     */
    public static volatile MetricSample[] instances;
    public int mode;
    public int level;
    public int count;
    public int offset;
    public float ratio;

    public MetricSample() {
        reset();
    }

    public static MetricSample[] getInstances() {
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null)
                    instances = new MetricSample[0];
            }
        }
        return instances;
    }

    public MetricSample reset() {
        count = 0;
        offset = 0;
        ratio = 0f;
        mode = 0;
        level = 0;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is the field number shifted left three bits plus the wire type. So 8 is
                // field 1 as a varint, and 29 is field 3 as fixed32 (3<<3 | 5).
                case 8:
                    count = input.readInt32();
                    break;
                case 16:
                    offset = input.readInt32();
                    break;
                case 29:
                    // The four raw little-endian bytes are reinterpreted as float bits, matching
                    // what writeFloat produces on output.
                    ratio = Float.intBitsToFloat(input.readRawLittleEndian32());
                    break;
                case 32: {
                    // mode accepts only 0 to 4. An out-of-range value is read and discarded,
                    // leaving the field unchanged; level below follows the same rule.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mode = value;
                            break;
                        default:
                            continue;
                    }
                    continue;
                }
                case 40: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            level = value;
                            break;
                        default:
                            continue;
                    }
                    continue;
                }
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    } else {
                        break;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (count != 0) {
            output.writeInt32(1, count);
        }
        if (offset != 0) {
            output.writeInt32(2, offset);
        }
        // Comparing bits instead of testing ratio != 0 means -0.0f is written, because its bits
        // are non-zero, while +0.0f is omitted.
        if (Float.floatToIntBits(ratio) != 0) {
            output.writeFloat(3, ratio);
        }
        if (mode != 0) {
            output.writeInt32(4, mode);
        }
        if (level != 0) {
            output.writeInt32(5, level);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Each term mirrors one branch of writeTo. Adding a field means updating both, or the
        // declared size will not match the bytes written.
        return (count == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(1, count))
                + (offset == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(2, offset))
                + (Float.floatToIntBits(ratio) == 0 ? 0 : CodedOutputByteBufferNano.computeFloatSize(3, ratio))
                + (mode == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(4, mode))
                + (level == 0 ? 0 : CodedOutputByteBufferNano.computeInt32Size(5, level));
    }
}
