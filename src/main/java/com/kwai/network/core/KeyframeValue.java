/*
 * Protobuf-nano message for a keyframe: a type code, a millisecond timestamp, an x/y point and an
 * enabled flag, parsed by mergeFrom() over the zeroed defaults from reset().
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class KeyframeValue extends MessageNano {

    public int type;
    public long timestampMs;
    public float x;
    public float y;
    public boolean enabled;

    public KeyframeValue() {
        reset();
    }

    public KeyframeValue reset() {
        this.type = 0;
        this.timestampMs = 0L;
        this.x = 0;
        this.y = 0;
        this.enabled = false;
        return this;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int tag = in.readTag();
            // Tag = (field << 3) | wire type: 8 and 16 are varints for fields 1 and 2 (int32 and
            // int64), 29 and 37 are fixed32 floats for fields 3 and 4, 40 is a varint bool for
            // field 5, and 0 ends the input.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.type = in.readInt32();
                    break;
                case 16:
                    this.timestampMs = in.readInt64();
                    break;
                case 29:
                    this.x = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 37:
                    this.y = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 40:
                    this.enabled = in.readBool();
                break;

                default:
                    // Any other field is skipped, and a false skip result stops parsing with the
                    // values read so far.
                    if (!in.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
