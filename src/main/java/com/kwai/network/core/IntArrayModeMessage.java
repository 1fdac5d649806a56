/*
 * Protocol-buffer nano message with a repeated int32 values field (field 1) and a mode field
 * (field 2) limited to 0 through 4. mergeFrom reads tags until the input ends. It appends values
 * in both unpacked and packed form after any values already present, so merging twice accumulates
 * values rather than replacing them. clear resets values to the shared empty array and mode to 0.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntArrayModeMessage extends MessageNano {
    public int mode;
    public int[] values;

    public IntArrayModeMessage() {
        clear();
    }

    public IntArrayModeMessage clear() {
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        this.mode = 0;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // getRepeatedFieldArrayLength counts the consecutive tag-8 entries and leaves the
                // stream at the first value; for example, three such entries on top of two
                // existing values give a five-element array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputStream, 8);
                int[] oldValues = this.values;
                int length = oldValues == null ? 0 : oldValues.length;
                int newLength = arrayLength + length;
                int[] newValues = new int[newLength];
                if (length != 0) {
                    System.arraycopy(oldValues, 0, newValues, 0, length);
                }
                // After each value except the last, readTag consumes the next tag-8 header. The
                // final value is read after the loop so the stream stops right after it for the
                // outer readTag.
                while (length < newLength - 1) {
                    newValues[length] = codedInputStream.readInt32();
                    codedInputStream.readTag();
                    length++;
                }
                newValues[length] = codedInputStream.readInt32();
                this.values = newValues;
            } else if (tag == 10) {
                // Packed encoding: count the values first, then rewind and read them.
                int oldLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
                int startPosition = codedInputStream.getPosition();
                int count = 0;
                // This first pass only counts the values in the length-delimited block, to size
                // the array before the rewind.
                while (codedInputStream.getBytesUntilLimit() > 0) {
                    codedInputStream.readInt32();
                    count++;
                }
                codedInputStream.rewindToPosition(startPosition);
                int[] oldValues = this.values;
                int index = oldValues == null ? 0 : oldValues.length;
                int newLength = count + index;
                int[] newValues = new int[newLength];
                if (index != 0) {
                    System.arraycopy(oldValues, 0, newValues, 0, index);
                }
                while (index < newLength) {
                    newValues[index] = codedInputStream.readInt32();
                    index++;
                }
                this.values = newValues;
                // popLimit restores the outer limit so fields after the packed block can still be
                // read.
                codedInputStream.popLimit(oldLimit);
            } else if (tag == 16) {
                int value = codedInputStream.readInt32();
                // A value outside 0 to 4, such as 7, is ignored and mode keeps its previous value.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                    this.mode = value;
                }
            } else if (!codedInputStream.skipField(tag)) {
                return this;
            }
        }
    }
}
