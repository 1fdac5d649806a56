package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

/**
 * A trigger that starts its actions once the video of view viewKey has played timeoutMs.
 */
public final class VideoDurationConfig extends TriggerTarget {
    public int viewKey;
    public long timeoutMs;

    @Override
    protected boolean mergeField(CodedInputByteBufferNano input, int tag) throws IOException {
        if (tag == 24) {
            viewKey = input.readInt32();
        } else if (tag == 32) {
            timeoutMs = input.readInt64();
        } else {
            return input.skipField(tag);
        }
        return true;
    }
}
