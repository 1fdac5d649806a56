/*
 * Reads and writes a string-to-string map as field 1 of a nano protobuf message. mergeFrom adds
 * entries to the map, creating it on first use. writeTo and computeSerializedSize emit nothing
 * while the map is null.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Map;

/**
 * Template values to replace, a string map in field 1.
 */
public class TemplateReplaceMessage extends MessageNano {
    public Map<String, String> values;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
            if (tag == 10) {
                // Keys and values are type 9, string, with entry tags 10 and 18; a key seen twice
                // keeps the later value.
                values = InternalNano.mergeMapEntry(input, values, MapFactories.getMapFactory(), 9, 9, null, 10, 18);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (values != null) {
            InternalNano.serializeMapField(output, values, 1, 9, 9);
        }
    }

    @Override
    protected int computeSerializedSize() {
        return values == null ? 0 : InternalNano.computeMapFieldSize(values, 1, 9, 9);
    }
}
