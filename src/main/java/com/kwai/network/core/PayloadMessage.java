package com.kwai.network.core;

public final class PayloadMessage extends ProtoMessage {
    public PayloadData payload;

    public PayloadMessage() {
        reset();
    }

    public PayloadMessage reset() {
        payload = null;
        return this;
    }

    @Override
    public ProtoMessage mergeFrom(CodedInputStream input) {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Fields 1 (string) and 2 (int32) are read only to advance the stream; their values
            // are discarded.
            if (tag == 10) {
                input.readString();
            } else if (tag == 16) {
                input.readInt32();
            } else if (tag == 26) {
                // Tag 26 is field 3; the payload is created lazily and merged on repeats.
                if (payload == null) {
                    payload = new PayloadData();
                }

                input.readMessage(this.payload);
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }
}
