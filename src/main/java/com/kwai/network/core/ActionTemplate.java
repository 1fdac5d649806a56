/*
 * Protobuf-nano message with one field, the click template. Parsing reads tags until the end of
 * input or a field that cannot be skipped.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * An action of a view; field 1 is its click.
 */
public final class ActionTemplate extends MessageNano {
    public ClickTemplate click;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 with the length-delimited wire type (1<<3 | 2). Any other tag is
            // skipped.
            if (tag == 10) {
                click = ProtoUnit.read(input, click, ClickTemplate.class);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
