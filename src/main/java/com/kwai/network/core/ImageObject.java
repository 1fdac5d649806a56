package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Image content of a view: its url and alternate url, each with a high-quality one, the scale type
 * and the corner radius in dp.
 */
public final class ImageObject extends MessageNano {
    public String url;
    public String hdUrl;
    public String altUrl;
    public String altHdUrl;
    public int scaleType;
    public float cornerRadius;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10 to 34 are fields 1 to 4, all strings.
            if (tag == 10) {
                url = input.readString();
            } else if (tag == 18) {
                hdUrl = input.readString();
            } else if (tag == 26) {
                altUrl = input.readString();
            } else if (tag == 34) {
                altHdUrl = input.readString();
            } else if (tag == 40) {
                // Tag 40 is field 5 as a varint. Tag 53 is field 6 as a 32-bit float, since 6 × 8
                // + 5 = 53.
                scaleType = input.readInt32();
            } else if (tag == 53) {
                cornerRadius = input.readFloat();
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
