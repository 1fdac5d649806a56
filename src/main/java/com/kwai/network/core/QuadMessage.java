/*
 * Protobuf nano message with four optional sub-message fields, numbers 1 to 4. mergeFrom reads
 * tags until the end of input and creates each SubMessage the first time its field appears. Later
 * occurrences of a field merge into the same object, and any other field is skipped.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class QuadMessage extends MessageNano {
    public SubMessage first;
    public SubMessage second;
    public SubMessage third;
    public SubMessage fourth;

    public QuadMessage() {
        clear();
    }

    public QuadMessage clear() {
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type (field
            // << 3 | 2).
            if (tag == 10) {
                if (this.first == null) {
                    this.first = new SubMessage();
                }
                codedInputStream.readMessage(this.first);
            } else if (tag == 18) {
                if (this.second == null) {
                    this.second = new SubMessage();
                }
                codedInputStream.readMessage(this.second);
            } else if (tag == 26) {
                if (this.third == null) {
                    this.third = new SubMessage();
                }
                codedInputStream.readMessage(this.third);
            } else if (tag != 34) {
                // Parsing stops, keeping what was read, when skipField reports that the tag cannot
                // be skipped.
                if (!codedInputStream.skipField(tag)) {
                    return this;
                }
            } else {
                if (this.fourth == null) {
                    this.fourth = new SubMessage();
                }
                codedInputStream.readMessage(this.fourth);
            }
        }
    }
}
