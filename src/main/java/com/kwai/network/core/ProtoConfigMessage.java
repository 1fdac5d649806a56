/*
 * A protobuf nano message with nineteen optional embedded-message fields, numbered 1 to 19 and
 * held in slot fields named after their wire tags. mergeFrom decodes tags into those slots, while
 * writeTo and computeSerializedSize both walk slots(), whose array order gives each slot its field
 * number. Adding a field means updating the declarations, clear, the mergeFrom switch and slots
 * together, keeping the slots() order equal to the field numbering.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoConfigMessage extends MessageNano {
    /**
     * Shared empty array handed out by getInstances; volatile so that a thread seeing it non-null
     * also sees the fully built array.
     */
    public static volatile ProtoConfigMessage[] cachedInstances;
    public ProtoUnit10 slot10;
    public TemplateReplaceMessage slot18;
    public ProtoUnit26 slot26;
    public ProtoUnit34 slot34;
    public ReportMessage slot42;
    public ProtoUnit50 slot50;
    public StringMapMessage slot58;
    public IntArrayMessage slot66;
    public ProtoUnit74 slot74;
    public ProtoUnit82 slot82;
    public ProtoUnit90 slot90;
    public ProtoUnit98 slot98;
    public VibrateMessage slot106;
    public ProtoUnit114 slot114;
    public ProtoUnit122 slot122;
    public ProtoUnit130 slot130;
    public PayloadMessage slot138;
    public ProtoUnit146 slot146;
    public ProtoUnit154 slot154;

    public ProtoConfigMessage() {
        clear();
    }

    public static ProtoConfigMessage[] getInstances() {
        if (cachedInstances == null) {
            // Locks on the nano library's shared lazy-init lock and checks again, so only one
            // array is created even when first calls race.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedInstances == null) {
                    cachedInstances = new ProtoConfigMessage[0];
                }
            }
        }
        return cachedInstances;
    }

    /**
     * Null is how an absent field is represented; writeTo and computeSerializedSize skip null
     * slots.
     */
    public ProtoConfigMessage clear() {
        this.slot10 = null;
        this.slot18 = null;
        this.slot26 = null;
        this.slot34 = null;
        this.slot42 = null;
        this.slot50 = null;
        this.slot58 = null;
        this.slot66 = null;
        this.slot74 = null;
        this.slot82 = null;
        this.slot90 = null;
        this.slot98 = null;
        this.slot106 = null;
        this.slot114 = null;
        this.slot122 = null;
        this.slot130 = null;
        this.slot138 = null;
        this.slot146 = null;
        this.slot154 = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left by 3 with wire type 2 (length-delimited):
            // 10 is field 1, 18 is field 2, and so on up to 154 for field 19.
            switch (tag) {
                // Inside this switch, continue reads the next tag while break leaves the switch
                // and reaches return this; tag 0 marks the end of input.
                case 0:
                    break;
                case 10:
                    // An existing slot is reused, so a field that appears twice is merged into one
                    // message rather than replaced; the same pattern holds for every case below.
                    if (this.slot10 == null) {
                        this.slot10 = new ProtoUnit10();
                    }
                    input.readMessage(this.slot10);
                    continue;
                case 18:
                    if (this.slot18 == null) {
                        this.slot18 = new TemplateReplaceMessage();
                    }
                    input.readMessage(this.slot18);
                    continue;
                case 26:
                    if (this.slot26 == null) {
                        this.slot26 = new ProtoUnit26();
                    }
                    input.readMessage(this.slot26);
                    continue;
                case 34:
                    if (this.slot34 == null) {
                        this.slot34 = new ProtoUnit34();
                    }
                    input.readMessage(this.slot34);
                    continue;
                case 42:
                    if (this.slot42 == null) {
                        this.slot42 = new ReportMessage();
                    }
                    input.readMessage(this.slot42);
                    continue;
                case 50:
                    if (this.slot50 == null) {
                        this.slot50 = new ProtoUnit50();
                    }
                    input.readMessage(this.slot50);
                    continue;
                case 58:
                    if (this.slot58 == null) {
                        this.slot58 = new StringMapMessage();
                    }
                    input.readMessage(this.slot58);
                    continue;
                case 66:
                    if (this.slot66 == null) {
                        this.slot66 = new IntArrayMessage();
                    }
                    input.readMessage(this.slot66);
                    continue;
                case 74:
                    if (this.slot74 == null) {
                        this.slot74 = new ProtoUnit74();
                    }
                    input.readMessage(this.slot74);
                    continue;
                case 82:
                    if (this.slot82 == null) {
                        this.slot82 = new ProtoUnit82();
                    }
                    input.readMessage(this.slot82);
                    continue;
                case 90:
                    if (this.slot90 == null) {
                        this.slot90 = new ProtoUnit90();
                    }
                    input.readMessage(this.slot90);
                    continue;
                case 98:
                    if (this.slot98 == null) {
                        this.slot98 = new ProtoUnit98();
                    }
                    input.readMessage(this.slot98);
                    continue;
                case 106:
                    if (this.slot106 == null) {
                        this.slot106 = new VibrateMessage();
                    }
                    input.readMessage(this.slot106);
                    continue;
                case 114:
                    if (this.slot114 == null) {
                        this.slot114 = new ProtoUnit114();
                    }
                    input.readMessage(this.slot114);
                    continue;
                case 122:
                    if (this.slot122 == null) {
                        this.slot122 = new ProtoUnit122();
                    }
                    input.readMessage(this.slot122);
                    continue;
                case 130:
                    if (this.slot130 == null) {
                        this.slot130 = new ProtoUnit130();
                    }
                    input.readMessage(this.slot130);
                    continue;
                case 138:
                    if (this.slot138 == null) {
                        this.slot138 = new PayloadMessage();
                    }
                    input.readMessage(this.slot138);
                    continue;
                case 146:
                    if (this.slot146 == null) {
                        this.slot146 = new ProtoUnit146();
                    }
                    input.readMessage(this.slot146);
                    continue;
                case 154:
                    if (this.slot154 == null) {
                        this.slot154 = new ProtoUnit154();
                    }
                    input.readMessage(this.slot154);
                    continue;
                default:
                    // Unknown tags are skipped and parsing goes on; when skipField returns false
                    // the loop stops and the message built so far is returned.
                    if (input.skipField(tag)) {
                        continue;
                    }
                    break;
            }
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The slot at array index i is written as field i + 1; for example slot42 at index 4
        // becomes field 5, matching tag 42 = 5 << 3 | 2 in mergeFrom.
        MessageNano[] slots = slots();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                output.writeMessage(i + 1, slots[i]);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        MessageNano[] slots = slots();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(i + 1, slots[i]);
            }
        }
        return size;
    }

    /**
     * The slots in field order, slot10 being field 1.
     */
    private MessageNano[] slots() {
        // A new array is built on every call, so callers always see the current field values.
        return new MessageNano[]{slot10, slot18, slot26, slot34, slot42, slot50, slot58, slot66, slot74, slot82,
                slot90, slot98, slot106, slot114, slot122, slot130, slot138, slot146, slot154};
    }
}
