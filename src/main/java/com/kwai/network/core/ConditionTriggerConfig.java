package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

/**
 * A trigger whose groups of conditions decide which actions start, field 3.
 */
public final class ConditionTriggerConfig extends TriggerTarget {
    public LogicGroup[] groups;

    @Override
    protected boolean mergeField(CodedInputByteBufferNano input, int tag) throws IOException {
        // Tag 26 is field 3, length-delimited; each occurrence appends one group.
        if (tag == 26) {
            groups = ProtoUnit.append(input, groups, LogicGroup.class);
            return true;
        }
        // Every other field is skipped.
        return input.skipField(tag);
    }
}
