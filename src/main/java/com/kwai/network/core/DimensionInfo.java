/*
 * Protobuf-nano message holding a float offset, a string label, and a float width and height;
 * reset() restores the defaults and mergeFrom() fills the fields from encoded input.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DimensionInfo extends MessageNano {

    public float offset;
    public String label;
    public float width;
    public float height;

    public DimensionInfo() {
        reset();
    }

    public DimensionInfo reset() {
        this.offset = 0;
        this.label = "";
        this.width = 0;
        this.height = 0;
        return this;
    }

    @Override
    public MessageNano mergeFrom(final CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int tag = in.readTag();
            // Tags follow protobuf's (field << 3) | wire type: 13, 29 and 37 are fields 1, 3 and 4
            // as fixed32 floats, 18 is field 2 as a length-delimited string, and 0 means the input
            // ended.
            switch (tag) {
                case 0:
                    return this;
                case 13:
                    this.offset = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 18:
                    this.label = in.readString();
                    break;
                case 29:
                    this.width = Float.intBitsToFloat(in.readFixed32());
                    break;
                case 37:
                    this.height = Float.intBitsToFloat(in.readFixed32());
                    break;

                default:
                    // Unknown fields are skipped; skipField returns false on an end-group tag,
                    // which also ends parsing.
                    if (!in.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
