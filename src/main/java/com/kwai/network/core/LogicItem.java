/*
 * Nano message with a nested FieldVariable (field 1), a type code (field 2) limited to 0 through
 * 6, and a nested NumericVariable (field 3). mergeFrom reads until the input ends and merges into
 * nested messages that already exist. emptyArray lazily supplies one shared zero-length array.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class LogicItem extends MessageNano {
    public static volatile LogicItem[] emptyArray;
    public FieldVariable field;
    public NumericVariable variable;
    public int type;

    public LogicItem() {
        clear();
    }

    public static LogicItem[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new LogicItem[0];
                }
            }
        }
        return emptyArray;
    }

    public LogicItem clear() {
        this.field = null;
        this.type = 0;
        this.variable = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A repeated tag 10 merges into the current field message rather than replacing
                // it; tag 26 does the same for variable.
                if (this.field == null) {
                    this.field = new FieldVariable();
                }
                codedInputStream.readMessage(this.field);
            } else if (tag == 16) {
                int value = codedInputStream.readInt32();
                // A type outside 0 to 6, such as 7, is ignored and the previous type stays.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6) {
                    this.type = value;
                }
            } else if (tag == 26) {
                if (this.variable == null) {
                    this.variable = new NumericVariable();
                }
                codedInputStream.readMessage(this.variable);
            } else if (!codedInputStream.skipField(tag)) {
                return this;
            }
        }
    }
}
