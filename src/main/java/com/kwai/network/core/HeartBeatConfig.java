/*
 * Extends TriggerTarget's decoding through mergeField with two more fields, an int32 count and an
 * int64 interval.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

/**
 * A trigger that starts its actions count times, every interval ms.
 */
public final class HeartBeatConfig extends TriggerTarget {
    public int count;
    public long interval;

    @Override
    protected boolean mergeField(CodedInputByteBufferNano input, int tag) throws IOException {
        // Tag 24 is field 3 and tag 32 is field 4, both varints; any other tag returns the result
        // of skipField.
        if (tag == 24) {
            count = input.readInt32();
        } else if (tag == 32) {
            interval = input.readInt64();
        } else {
            return input.skipField(tag);
        }
        return true;
    }
}
