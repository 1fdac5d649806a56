package com.kwai.network.core;

import java.lang.reflect.InvocationTargetException;

/**
 * All protocol buffer messages extend this class.
 */
public abstract class ProtoMessage {
    @Override
    @SuppressWarnings("AccessingNonPublicFieldOfAnotherObject")
    public Object clone() throws CloneNotSupportedException {
        return (ProtoMessage) super.clone();
    }

    public abstract ProtoMessage mergeFrom(CodedInputStream input) throws ParseException2;

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        try {
            // The first buffer is scratch indentation; only the second one holds the output.
            JsonUtils.print(null, this, new StringBuffer(), buffer);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return "Error printing proto: " + e.getMessage();
        }
        return buffer.toString();
    }
}
