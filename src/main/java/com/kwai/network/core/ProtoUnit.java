package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Message with no fields of its own: every field read is skipped. Also holds the read helpers the
 * other messages share.
 */
public class ProtoUnit extends MessageNano {
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Skips fields until tag 0 or an end-group tag.
        do {
            tag = input.readTag();
        } while (tag != 0 && input.skipField(tag));
        return this;
    }

    /**
     * Reads a length-delimited message into message, or into a new one made by type when it is null.
     */
    public static <T extends MessageNano> T read(CodedInputByteBufferNano input, T message, Class<T> type) throws IOException {
        try {
            // The type needs a public no-argument constructor; otherwise the reflection error is
            // rethrown as IllegalStateException.
            T target = message != null ? message : type.newInstance();
            // Reads the length first and stays inside it; a message passed in is merged into, not
            // cleared.
            input.readMessage(target);
            return target;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads one more element of a repeated message field and returns the grown array.
     */
    @SuppressWarnings("unchecked")
    public static <T extends MessageNano> T[] append(CodedInputByteBufferNano input, T[] array, Class<T> type) throws IOException {
        // Grows by exactly one per element, so three elements build arrays of 1, 2 and 3.
        T[] grown = (T[]) Array.newInstance(type, array == null ? 1 : array.length + 1);
        if (array != null) {
            System.arraycopy(array, 0, grown, 0, array.length);
        }
        // Each element is a new message, never merged into an earlier one.
        grown[grown.length - 1] = read(input, null, type);
        return grown;
    }

    /**
     * Reads one int32 (unpacked) or a length-delimited block of them (packed) and returns the
     * grown array.
     */
    public static int[] appendInts(CodedInputByteBufferNano input, int[] array, boolean packed) throws IOException {
        // A null array counts as empty.
        int[] grown = array == null ? new int[0] : array;
        // For packed data the length varint becomes the read limit; -1 is never used when
        // unpacked.
        int oldLimit = packed ? input.pushLimit(input.readRawVarint32()) : -1;
        do {
            // A packed block with bytes 01 02 03 appends 1, 2 and 3.
            grown = Arrays.copyOf(grown, grown.length + 1);
            grown[grown.length - 1] = input.readInt32();
        } while (packed && input.getBytesUntilLimit() > 0);
        if (packed) {
            // Restores the outer limit so fields after the block can be read.
            input.popLimit(oldLimit);
        }
        return grown;
    }
}
