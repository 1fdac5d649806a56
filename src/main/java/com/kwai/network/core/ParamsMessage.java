/*
 * Protobuf nano message holding a string-to-string map. entries stays null until a field-2 entry
 * is read, and field 1 is read and discarded.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Map;

public final class ParamsMessage extends MessageNano {

    public Map<String, String> entries;

    public ParamsMessage() {
        clear();
    }

    public ParamsMessage clear() {
        entries = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; its string is consumed so that the
                // following fields stay aligned, but the value is not kept.
                case 10: {
                    input.readString();
                    break;
                }
                case 18: {
                    // Each tag-18 record is one map entry whose key and value use the inner tags
                    // 10 and 18. mergeMapEntry merges the pair into entries and returns the map,
                    // which is stored back.
                    entries = InternalNano.mergeMapEntry(
                            input, entries, mapFactory, 9 /* string */, 9 /* string */,
                            null, 10, 18);
                    break;
                }
                default: {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
