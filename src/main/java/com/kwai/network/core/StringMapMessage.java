/*
 * Protobuf nano message with one map<string, string> field, number 1. mergeFrom adds each map
 * entry to values, creating the map on first use, and skips other fields. writeTo and
 * computeSerializedSize emit nothing while values is null.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Map;

public final class StringMapMessage extends MessageNano {
    public Map<String, String> values;

    public StringMapMessage() {
        clear();
    }

    public StringMapMessage clear() {
        this.values = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    // A tag that skipField cannot skip ends parsing with the entries read so far.
                    if (!codedInputStream.skipField(tag)) {
                        break;
                    }
                } else {
                    // Type 9 is the nano string type for both key and value, and 10 and 18 are the
                    // entry's key and value tags. A duplicate key replaces the earlier value.
                    this.values = InternalNano.mergeMapEntry(codedInputStream, this.values, mapFactory, 9, 9, null, 10, 18);
                }
            } else {
                return this;
            }
        }
        return this;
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
