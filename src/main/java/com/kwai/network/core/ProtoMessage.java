package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.MessageNanoPrinter;

import java.io.IOException;

/**
 * All protocol buffer messages extend this class.
 */
public abstract class ProtoMessage extends MessageNano {
    @Override
    @SuppressWarnings("AccessingNonPublicFieldOfAnotherObject")
    public ProtoMessage clone() throws CloneNotSupportedException {
        return (ProtoMessage) super.clone();
    }

    public abstract ProtoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException;

    @Override
    public String toString() {
        return MessageNanoPrinter.print(this);
    }
}
