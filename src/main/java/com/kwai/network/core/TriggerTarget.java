package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Config of a trigger: its key (field 1) and the actions it starts (field 2). Subclasses read
 * their own fields from 3 on.
 */
public class TriggerTarget extends MessageNano {
    public int code;
    public ProtoConfigMessage[] actions;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 8) {
                code = input.readInt32();
            } else if (tag == 18) {
                // Each field 2 entry is added to the actions already read, not put in their place.
                actions = ProtoUnit.append(input, actions, ProtoConfigMessage.class);
            } else if (tag == 0 || !mergeField(input, tag)) {
                return this;
            }
        }
    }

    protected boolean mergeField(CodedInputByteBufferNano input, int tag) throws IOException {
        return input.skipField(tag);
    }
}
