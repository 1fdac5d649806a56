/*
 * Decodes a nano-protobuf message with a bounded type code, a timestamp, a count, a repeated float
 * list and two nested float-pair messages. mergeFrom reads tags until the input ends. It assigns
 * the scalar fields, appends floats in packed or unpacked form, and merges into the nested
 * messages, creating each one the first time it appears.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProtoFloatMessage extends MessageNano {
    public int count;
    public FloatPairMessage first;
    public FloatPairMessage second;
    public long timestamp;
    public int type;
    public float[] values;

    public ProtoFloatMessage() {
        clear();
    }

    public ProtoFloatMessage clear() {
        this.type = 0;
        this.timestamp = 0L;
        this.count = 0;
        this.values = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.first = null;
        this.second = null;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        FloatPairMessage protoPair;
        while (true) {
            // Each tag is field number times 8 plus wire type. 8, 16 and 24 are fields 1 to 3 as
            // varints; 34 and 37 are field 4 as a packed block or as single fixed32 values; 42 and
            // 50 are fields 5 and 6 as nested messages.
            int tag = codedInputStream.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = codedInputStream.readInt32();
                // Values outside 0 to 6 are ignored, so type keeps the value it already held.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6) {
                    this.type = value;
                }
            } else if (tag == 16) {
                this.timestamp = codedInputStream.readInt64();
            } else if (tag == 24) {
                this.count = codedInputStream.readInt32();
            } else if (tag != 34) {
                if (tag == 37) {
                    // Unpacked repeated float field
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputStream, 37);
                    float[] oldValues = this.values;
                    int length = oldValues == null ? 0 : oldValues.length;
                    float[] newValues = new float[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(oldValues, 0, newValues, 0, length);
                    }
                    while (length < newValues.length - 1) {
                        newValues[length] = Float.intBitsToFloat(codedInputStream.readFixed32());
                        codedInputStream.readTag();
                        length++;
                    }
                    newValues[length] = Float.intBitsToFloat(codedInputStream.readFixed32());
                    this.values = newValues;
                } else if (tag != 42) {
                    if (tag != 50) {
                        // skipField returns false on an end-group tag, and decoding of this
                        // message stops there.
                        if (!codedInputStream.skipField(tag)) {
                            return this;
                        }
                    } else {
                        if (this.second == null) {
                            this.second = new FloatPairMessage();
                        }
                        protoPair = this.second;
                        codedInputStream.readMessage(protoPair);
                    }
                } else {
                    if (this.first == null) {
                        this.first = new FloatPairMessage();
                    }
                    protoPair = this.first;
                    codedInputStream.readMessage(protoPair);
                }
            } else {
                // Packed repeated float field
                int byteLength = codedInputStream.readInt32();
                int oldLimit = codedInputStream.pushLimit(byteLength);
                // Each fixed32 float takes 4 bytes, so a 12-byte block appends 3 floats. The
                // pushed limit keeps reads inside the block, and popLimit then restores the outer
                // limit.
                int packedCount = byteLength / 4;
                float[] oldValues = this.values;
                int oldLength;
                if (oldValues == null) {
                    oldLength = 0;
                } else {
                    oldLength = oldValues.length;
                }
                int newLength = packedCount + oldLength;
                float[] newValues = new float[newLength];
                if (oldLength != 0) {
                    System.arraycopy(oldValues, 0, newValues, 0, oldLength);
                }
                for (int i = oldLength; i < newLength; i++) {
                    newValues[i] = Float.intBitsToFloat(codedInputStream.readFixed32());
                }
                this.values = newValues;
                codedInputStream.popLimit(oldLimit);
            }
        }
    }
}
