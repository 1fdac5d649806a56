package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Repeated int32 field 1 read in either unpacked (tag 8) or packed (tag 10) form; new values go
 * after the existing ones.
 */
public final class IntArrayMessage extends MessageNano {
    public int[] values;

    public IntArrayMessage() {
        clear();
    }

    public IntArrayMessage clear() {
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        while (true) {
            int readTag = codedInputStream.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 10) {
                        if (!codedInputStream.skipField(readTag)) {
                            return this;
                        }
                    } else {
                        // Packed encoding: count the values first, then read them into the grown array.
                        int readInt32 = codedInputStream.readInt32();
                        // Parsing is bounded to the packed length; the old limit is restored at
                        // the end.
                        int pushLimit = codedInputStream.pushLimit(readInt32);
                        int position = codedInputStream.getPosition();
                        int i = 0;
                        while (codedInputStream.getBytesUntilLimit() > 0) {
                            codedInputStream.readInt32();
                            i++;
                        }
                        // Rewinds so the counted values can be read a second time into the array.
                        codedInputStream.rewindToPosition(position);
                        int[] iArr = this.values;
                        int length = iArr == null ? 0 : iArr.length;
                        int[] iArr2 = new int[i + length];
                        if (length != 0) {
                            System.arraycopy(iArr, 0, iArr2, 0, length);
                        }
                        while (length < iArr2.length) {
                            iArr2[length] = codedInputStream.readInt32();
                            length++;
                        }
                        this.values = iArr2;
                        codedInputStream.popLimit(pushLimit);
                    }
                } else {
                    // Counts consecutive tag-8 entries starting with the one just read, so the
                    // array is sized once.
                    int countRepeated = WireFormatNano.getRepeatedFieldArrayLength(codedInputStream, 8);
                    int[] iArr3 = this.values;
                    int length2 = iArr3 == null ? 0 : iArr3.length;
                    int[] iArr4 = new int[countRepeated + length2];
                    if (length2 != 0) {
                        System.arraycopy(iArr3, 0, iArr4, 0, length2);
                    }
                    // A tag is read between values but not after the last one, leaving the next
                    // field's tag for the outer loop.
                    while (length2 < iArr4.length - 1) {
                        iArr4[length2] = codedInputStream.readInt32();
                        codedInputStream.readTag();
                        length2++;
                    }
                    iArr4[length2] = codedInputStream.readInt32();
                    this.values = iArr4;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
