/*
 * Parses the five playback points as nested IntArrayMessage values and stops at tag 0 or at a
 * field that skipField refuses.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Trigger keys for the points of video playback, fields 1 to 5.
 */
public final class MediaEventTemplate extends MessageNano {
    public IntArrayMessage playStart;
    public IntArrayMessage playFirstQuartile;
    public IntArrayMessage playMidpoint;
    public IntArrayMessage playThirdQuartile;
    public IntArrayMessage playComplete;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2, length-delimited,
            // since tag = field × 8 + 2.
            if (tag == 10) {
                playStart = ProtoUnit.read(input, playStart, IntArrayMessage.class);
            } else if (tag == 18) {
                playFirstQuartile = ProtoUnit.read(input, playFirstQuartile, IntArrayMessage.class);
            } else if (tag == 26) {
                playMidpoint = ProtoUnit.read(input, playMidpoint, IntArrayMessage.class);
            } else if (tag == 34) {
                playThirdQuartile = ProtoUnit.read(input, playThirdQuartile, IntArrayMessage.class);
            } else if (tag == 42) {
                playComplete = ProtoUnit.read(input, playComplete, IntArrayMessage.class);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
