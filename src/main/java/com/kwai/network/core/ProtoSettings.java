/*
 * Parses ad settings from nano protobuf input: four flag sub-messages, two ints and three strings.
 * For the scalars the last value read wins, while repeated flag messages are merged by
 * ProtoUnit.read.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Ad settings of a view: the close, mute, skip and end switches, the style, the title,
 * description and ad texts, and the layout type.
 */
public final class ProtoSettings extends MessageNano {
    public ProtoBoolMessage closeFlag;
    public ProtoBoolMessage muteFlag;
    public ProtoBoolMessage skipFlag;
    public ProtoBoolMessage endFlag;
    public int styleId;
    /**
     * The strings start empty rather than null, so an absent field reads as empty text.
     */
    public String titleConfig = "";
    public String descConfig = "";
    public String adConfig = "";
    public int layoutType;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Fields 1 to 4 are length-delimited (field × 8 + 2). ProtoUnit.read merges a
                // repeated one into the flag already held.
                case 10:
                    closeFlag = ProtoUnit.read(input, closeFlag, ProtoBoolMessage.class);
                    break;
                case 18:
                    muteFlag = ProtoUnit.read(input, muteFlag, ProtoBoolMessage.class);
                    break;
                case 26:
                    skipFlag = ProtoUnit.read(input, skipFlag, ProtoBoolMessage.class);
                    break;
                case 34:
                    endFlag = ProtoUnit.read(input, endFlag, ProtoBoolMessage.class);
                    break;
                // Field 5 as a varint (5 × 8 + 0 = 40). A later occurrence overwrites the earlier
                // value.
                case 40:
                    styleId = input.readInt32();
                    break;
                // Fields 6, 7 and 8 are strings with tags 50, 58 and 66. A repeated field keeps
                // only its last value.
                case 50:
                    titleConfig = input.readString();
                    break;
                case 58:
                    descConfig = input.readString();
                    break;
                case 66:
                    adConfig = input.readString();
                    break;
                // Field 9 as a varint (9 × 8 + 0 = 72).
                case 72:
                    layoutType = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped. When skipField returns false, as for an
                    // end-group, parsing stops and returns what was read.
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }
}
