/*
 * Parses a protobuf-nano message with three optional SubMessage fields numbered 1, 2 and 3. Each
 * field is created on first use and merged into on later occurrences. Any other field is skipped.
 * Parsing stops at the end of input or at an end-group tag.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TripleHolderMessage extends MessageNano {
    public SubMessage first;
    public SubMessage second;
    public SubMessage third;

    /**
     * All three fields start null and stay null if absent from the input.
     */
    public TripleHolderMessage() {
        reset();
    }

    public TripleHolderMessage reset() {
        first = null;
        second = null;
        third = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited, and go to first,
            // second and third.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (!input.skipField(tag)) {
                            return this;
                        }
                    } else {
                        // The existing instance is reused, so a repeated field merges into it.
                        if (third == null) {
                            third = new SubMessage();
                        }

                        input.readMessage(third);
                    }
                } else {
                    if (second == null) {
                        second = new SubMessage();
                    }

                    input.readMessage(second);
                }
            } else {
                if (first == null) {
                    first = new SubMessage();
                }

                input.readMessage(first);
            }
        }
    }
}
