/*
 * Reads a logic group from protobuf nano input: field 1 is the operator, and each occurrence of
 * field 2 or 3 is appended to items or actions.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Conditions joined by one operator (1 or, 3 not-and, others and), and the actions they start.
 */
public final class LogicGroup extends MessageNano {
    public int operator;
    public LogicItem[] items;
    public ProtoConfigMessage[] actions;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 8) {
                operator = input.readInt32();
            } else if (tag == 18) {
                items = ProtoUnit.append(input, items, LogicItem.class);
            } else if (tag == 26) {
                actions = ProtoUnit.append(input, actions, ProtoConfigMessage.class);
            } else if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
