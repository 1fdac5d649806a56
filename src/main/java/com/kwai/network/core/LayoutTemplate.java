/*
 * Reads a layout message from protobuf nano input one field at a time, until tag 0 or a field that
 * cannot be skipped. Position and gravity are read as int32, minWidth and minHeight as floats, and
 * width, height, maxWidth and maxHeight as nested SizeValue messages.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Layout of one view: position and gravity, width and height, and the size limits in dp.
 */
public final class LayoutTemplate extends MessageNano {
    public int position;
    public int gravity;
    public SizeValue width;
    public SizeValue height;
    public float minWidth;
    public float minHeight;
    public SizeValue maxWidth;
    public SizeValue maxHeight;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type. For example, 8 is field 1 as a
            // varint, 26 is field 3 length-delimited, and 45 is field 5 as a fixed32 float.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    position = input.readInt32();
                    break;
                case 16:
                    gravity = input.readInt32();
                    break;
                case 26:
                    width = ProtoUnit.read(input, width, SizeValue.class);
                    break;
                case 34:
                    height = ProtoUnit.read(input, height, SizeValue.class);
                    break;
                case 45:
                    minWidth = input.readFloat();
                    break;
                case 53:
                    minHeight = input.readFloat();
                    break;
                case 58:
                    maxWidth = ProtoUnit.read(input, maxWidth, SizeValue.class);
                    break;
                case 66:
                    maxHeight = ProtoUnit.read(input, maxHeight, SizeValue.class);
                    break;
                default:
                    // Unknown fields are skipped; when skipField returns false, parsing ends and
                    // the message is returned as filled so far.
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
