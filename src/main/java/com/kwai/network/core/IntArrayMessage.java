/*
 * Protobuf nano message with one repeated int32 field, number 1. mergeFrom appends values read in
 * either unpacked form (tag 8) or packed form (tag 10) to the existing array. It skips other
 * fields and stops at the end of input. writeTo and computeSerializedSize use the unpacked form,
 * one tag per value.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntArrayMessage extends MessageNano {
    public int[] values;

    public IntArrayMessage() {
        clear();
    }

    public IntArrayMessage clear() {
        // Uses the shared empty array, so values is not null after construction or clear.
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag != 0) {
                // Tags follow the protobuf rule field << 3 | wire type: 8 is field 1 as a varint,
                // and 10 is field 1 length-delimited.
                if (tag != 8) {
                    if (tag != 10) {
                        // An unknown field that skipField reports it cannot skip, such as an
                        // end-group tag, ends parsing and returns what was read.
                        if (!codedInputStream.skipField(tag)) {
                            return this;
                        }
                    } else {
                        // Packed encoding: count the values first, then read them into the grown array.
                        int byteLength = codedInputStream.readInt32();
                        // The limit confines reading to the packed bytes. The first pass only
                        // counts varints, and rewinding lets the second pass fill the array.
                        int oldLimit = codedInputStream.pushLimit(byteLength);
                        int startPosition = codedInputStream.getPosition();
                        int count = 0;
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            codedInputStream.readInt32();
                            count++;
                        }
                        codedInputStream.rewindToPosition(startPosition);
                        int[] oldValues = this.values;
                        int length = oldValues == null ? 0 : oldValues.length;
                        // Existing values are kept and the new ones appended, so merging twice
                        // concatenates.
                        int[] newValues = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(oldValues, 0, newValues, 0, length);
                        }
                        while (length < newValues.length) {
                            newValues[length] = codedInputStream.readInt32();
                            length++;
                        }
                        this.values = newValues;
                        codedInputStream.popLimit(oldLimit);
                    }
                } else {
                    // getRepeatedFieldArrayLength counts how many consecutive tag-8 entries
                    // follow, starting with the current one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputStream, 8);
                    int[] oldValues = this.values;
                    int length = oldValues == null ? 0 : oldValues.length;
                    int[] newValues = new int[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(oldValues, 0, newValues, 0, length);
                    }
                    // Every value but the last is followed by reading its next tag-8 header. The
                    // last is read alone so the outer loop's readTag sees the next field. Example:
                    // three values appended to two existing ones give a five-slot array filled at
                    // 2, 3 and 4.
                    while (length < newValues.length - 1) {
                        newValues[length] = codedInputStream.readInt32();
                        codedInputStream.readTag();
                        length++;
                    }
                    newValues[length] = codedInputStream.readInt32();
                    this.values = newValues;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each value is written with its own field-1 tag, even if it was read packed.
        for (int value : values) {
            output.writeInt32(1, value);
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        for (int value : values) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
        }
        return size;
    }
}
