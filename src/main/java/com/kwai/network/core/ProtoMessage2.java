package com.kwai.network.core;

public final class ProtoMessage2 extends ProtoMessage {
    public int kind;
    public int level;
    public int value;

    public ProtoMessage2() {
        reset();
    }

    public ProtoMessage2 reset() {
        this.value = 0;
        this.kind = 0;
        this.level = 0;
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(ProtoReader input) {
        // Reads fields until tag 0 (end of input) or a field that cannot be skipped.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16 and 24 are fields 1 to 3 with varint wire type.
            if (tag == 8) {
                this.value = input.readInt32();
            } else if (tag == 16) {
                this.kind = input.readInt32();
            } else if (tag == 24) {
                int value2 = input.readInt32();
                // Levels outside 0 to 2 are dropped and the previous value is kept.
                switch (value2) {
                    case 0:
                    case 1:
                    case 2:
                        this.level = value2;
                        break;
                    default:
                        break;
                }
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }
}
