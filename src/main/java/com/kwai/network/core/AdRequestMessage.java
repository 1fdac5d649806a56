/*
 * Protocol buffer nano message for an ad request. It holds an optional config at field 1, six
 * repeated message lists at fields 2 to 7, repeated int32 ids at field 8 and a string name at
 * field 9. mergeFrom parses wire tags into these fields, appending to repeated arrays and merging
 * into an existing config. writeTo and computeSerializedSize emit the same field numbers in the
 * same order and must stay in step with each other. clear restores the defaults: null config, each
 * type's getInstances array, an empty int array and an empty name.
 */
package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AdRequestMessage extends MessageNano {
    public RequestConfig config = null;
    /**
     * Repeated fields start as the empty arrays from getInstances; mergeFrom still treats a null
     * array as length 0.
     */
    public AdViewOptions[] sessions = AdViewOptions.getInstances();
    public MetricSample[] records = MetricSample.getInstances();
    public AdSlot[] slots = AdSlot.getInstances();
    public FieldVariable[] tags = FieldVariable.getInstances();
    public NumericVariable[] samples = NumericVariable.getInstances();
    public ProtoEntry[] entries = ProtoEntry.getInstances();
    public int[] ids = WireFormatNano.EMPTY_INT_ARRAY;
    public String name = "";

    public AdRequestMessage() {
        clear();
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three plus the wire type. So 10 is field 1
            // length-delimited, 64 is field 8 as a varint, 66 is field 8 packed, and 74 is field
            // 9.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                    return this;
                case 10:
                    // A second field-1 entry merges into the existing config rather than replacing
                    // it.
                    if (this.config == null) {
                        this.config = new RequestConfig();
                    }
                    input.readMessage(this.config);
                    break;
                case 18:
                    // sessionCount counts the consecutive entries carrying this tag. With 2 existing
                    // sessions and sessionCount 3, the array grows to 5 and indices 2 to 4 are filled.
                    int sessionCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    AdViewOptions[] oldSessions = this.sessions;
                    int sessionIndex = oldSessions == null ? 0 : oldSessions.length;
                    AdViewOptions[] grownSessions = new AdViewOptions[sessionIndex + sessionCount];
                    if (sessionIndex != 0) {
                        System.arraycopy(oldSessions, 0, grownSessions, 0, sessionIndex);
                    }
                    // Every element but the last is followed by readTag, which consumes the
                    // repeated tag of the next element. The last is read without it, so the outer
                    // loop's readTag sees whatever field follows.
                    while (sessionIndex < grownSessions.length - 1) {
                        grownSessions[sessionIndex] = new AdViewOptions();
                        input.readMessage(grownSessions[sessionIndex]);
                        input.readTag();
                        sessionIndex++;
                    }
                    grownSessions[sessionIndex] = new AdViewOptions();
                    input.readMessage(grownSessions[sessionIndex]);
                    this.sessions = grownSessions;
                    break;
                case 26:
                    // Same grow-and-append pattern as field 2, here for records at field 3. Slots,
                    // tags, samples and entries below repeat it for fields 4 to 7.
                    int recordCount = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    MetricSample[] oldRecords = this.records;
                    int recordIndex = oldRecords == null ? 0 : oldRecords.length;
                    MetricSample[] grownRecords = new MetricSample[recordIndex + recordCount];
                    if (recordIndex != 0) {
                        System.arraycopy(oldRecords, 0, grownRecords, 0, recordIndex);
                    }
                    while (recordIndex < grownRecords.length - 1) {
                        grownRecords[recordIndex] = new MetricSample();
                        input.readMessage(grownRecords[recordIndex]);
                        input.readTag();
                        recordIndex++;
                    }
                    grownRecords[recordIndex] = new MetricSample();
                    input.readMessage(grownRecords[recordIndex]);
                    this.records = grownRecords;
                    break;
                case 34:
                    int slotCount = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    AdSlot[] oldSlots = this.slots;
                    int slotIndex = oldSlots == null ? 0 : oldSlots.length;
                    AdSlot[] grownSlots = new AdSlot[slotIndex + slotCount];
                    if (slotIndex != 0) {
                        System.arraycopy(oldSlots, 0, grownSlots, 0, slotIndex);
                    }
                    while (slotIndex < grownSlots.length - 1) {
                        grownSlots[slotIndex] = new AdSlot();
                        input.readMessage(grownSlots[slotIndex]);
                        input.readTag();
                        slotIndex++;
                    }
                    grownSlots[slotIndex] = new AdSlot();
                    input.readMessage(grownSlots[slotIndex]);
                    this.slots = grownSlots;
                    break;
                case 42:
                    int tagCount = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    FieldVariable[] oldTags = this.tags;
                    int tagIndex = oldTags == null ? 0 : oldTags.length;
                    FieldVariable[] grownTags = new FieldVariable[tagIndex + tagCount];
                    if (tagIndex != 0) {
                        System.arraycopy(oldTags, 0, grownTags, 0, tagIndex);
                    }
                    while (tagIndex < grownTags.length - 1) {
                        grownTags[tagIndex] = new FieldVariable();
                        input.readMessage(grownTags[tagIndex]);
                        input.readTag();
                        tagIndex++;
                    }
                    grownTags[tagIndex] = new FieldVariable();
                    input.readMessage(grownTags[tagIndex]);
                    this.tags = grownTags;
                    break;
                case 50:
                    int sampleCount = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    NumericVariable[] oldSamples = this.samples;
                    int sampleIndex = oldSamples == null ? 0 : oldSamples.length;
                    NumericVariable[] grownSamples = new NumericVariable[sampleIndex + sampleCount];
                    if (sampleIndex != 0) {
                        System.arraycopy(oldSamples, 0, grownSamples, 0, sampleIndex);
                    }
                    while (sampleIndex < grownSamples.length - 1) {
                        grownSamples[sampleIndex] = new NumericVariable();
                        input.readMessage(grownSamples[sampleIndex]);
                        input.readTag();
                        sampleIndex++;
                    }
                    grownSamples[sampleIndex] = new NumericVariable();
                    input.readMessage(grownSamples[sampleIndex]);
                    this.samples = grownSamples;
                    break;
                case 58:
                    int entryCount = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    ProtoEntry[] oldEntries = this.entries;
                    int entryIndex = oldEntries == null ? 0 : oldEntries.length;
                    ProtoEntry[] grownEntries = new ProtoEntry[entryIndex + entryCount];
                    if (entryIndex != 0) {
                        System.arraycopy(oldEntries, 0, grownEntries, 0, entryIndex);
                    }
                    while (entryIndex < grownEntries.length - 1) {
                        grownEntries[entryIndex] = new ProtoEntry();
                        input.readMessage(grownEntries[entryIndex]);
                        input.readTag();
                        entryIndex++;
                    }
                    grownEntries[entryIndex] = new ProtoEntry();
                    input.readMessage(grownEntries[entryIndex]);
                    this.entries = grownEntries;
                    break;
                case 64:
                    // Unpacked ids: each value carries its own tag 64, so the count and the
                    // trailing readTag work as for the message lists, with readInt32 in place of
                    // readMessage.
                    int idCount = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                    int[] oldIds = this.ids;
                    int idIndex = oldIds == null ? 0 : oldIds.length;
                    int[] grownIds = new int[idIndex + idCount];
                    if (idIndex != 0) {
                        System.arraycopy(oldIds, 0, grownIds, 0, idIndex);
                    }
                    while (idIndex < grownIds.length - 1) {
                        grownIds[idIndex] = input.readInt32();
                        input.readTag();
                        idIndex++;
                    }
                    grownIds[idIndex] = input.readInt32();
                    this.ids = grownIds;
                    break;
                case 66:
                    // Packed ids: count the values first, then rewind and read them.
                    int oldLimit = input.pushLimit(input.readInt32());
                    int startPos = input.getPosition();
                    int packedCount = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        packedCount++;
                    }
                    input.rewindToPosition(startPos);
                    int[] oldPackedIds = this.ids;
                    int packedIndex = oldPackedIds == null ? 0 : oldPackedIds.length;
                    int[] grownPackedIds = new int[packedCount + packedIndex];
                    if (packedIndex != 0) {
                        System.arraycopy(oldPackedIds, 0, grownPackedIds, 0, packedIndex);
                    }
                    while (packedIndex < grownPackedIds.length) {
                        grownPackedIds[packedIndex] = input.readInt32();
                        packedIndex++;
                    }
                    this.ids = grownPackedIds;
                    input.popLimit(oldLimit);
                    break;
                case 74:
                    // If name appears more than once, only the last value is kept.
                    this.name = input.readString();
                    break;
                default:
                    // skipField returns false on an end-group tag, which ends parsing of this
                    // message.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public AdRequestMessage clear() {
        this.config = null;
        // Resets each list to the array its type's getInstances returns; for ProtoEntry that is
        // one lazily created, shared empty array.
        this.sessions = AdViewOptions.getInstances();
        this.records = MetricSample.getInstances();
        this.slots = AdSlot.getInstances();
        this.tags = FieldVariable.getInstances();
        this.samples = NumericVariable.getInstances();
        this.entries = ProtoEntry.getInstances();
        this.ids = WireFormatNano.EMPTY_INT_ARRAY;
        this.name = "";
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (config != null) {
            output.writeMessage(1, config);
        }
        // Position i in this array is written as field i + 2: sessions is 2, records 3 and so on
        // up to entries at 7. These match tags 18 to 58 read in mergeFrom, so reordering this
        // array changes the wire field numbers.
        MessageNano[][] repeated = {sessions, records, slots, tags, samples, entries};
        for (int i = 0; i < repeated.length; i++) {
            for (MessageNano message : repeated[i]) {
                output.writeMessage(i + 2, message);
            }
        }
        // Ids are written unpacked, one tag-8 varint each, so reading them back goes through case
        // 64, not case 66.
        for (int id : ids) {
            output.writeInt32(8, id);
        }
        // An empty name is left off the wire, and parsing then keeps the default empty string.
        if (!name.isEmpty()) {
            output.writeString(9, name);
        }
    }

    @Override
    protected int computeSerializedSize() {
        // Mirrors writeTo field by field. Any change to what writeTo emits must be made here too,
        // or the computed size will not match the written bytes.
        int size = config == null ? 0 : CodedOutputByteBufferNano.computeMessageSize(1, config);
        MessageNano[][] repeated = {sessions, records, slots, tags, samples, entries};
        for (int i = 0; i < repeated.length; i++) {
            for (MessageNano message : repeated[i]) {
                size += CodedOutputByteBufferNano.computeMessageSize(i + 2, message);
            }
        }
        for (int id : ids) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, id);
        }
        return name.isEmpty() ? size : size + CodedOutputByteBufferNano.computeStringSize(9, name);
    }
}
