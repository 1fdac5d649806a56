/*
 * Protobuf nano message that keeps no data. mergeFrom reads until the end tag 0, or until
 * skipField reports an end-group tag, and discards everything it reads.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * 不包含字段的 MessageNano，解析时跳过所有字段。
 */
public final class SimpleProtoMessage extends MessageNano {

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 0x0A is field 1 with wire type 2; reading it as a string consumes its length
            // prefix and its bytes.
            if (tag == 0x0A) {
                // 跳过任意长度分隔的数据。
                input.readString();
                continue;
            }
            if (!input.skipField(tag)) {
                break;
            }
        }
        return this;
    }
}
