package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message. Repeated fields start as shared empty arrays, and every read appends to them.
 */
public final class AdRequestMessage extends MessageNano {
    public RequestConfig config = null;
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

    /**
     * Loops until tag 0. The tags follow protobuf encoding, so 10 to 58 and 74 are fields 1 to 7
     * and 9, length-delimited. Tag 64 is field 8 as a varint and 66 is field 8 packed.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.config == null) {
                        this.config = new RequestConfig();
                    }
                    input.readMessage(this.config);
                    break;
                case 18:
                    // length counts the consecutive entries carrying this tag. With 2 existing
                    // sessions and length 3, the array grows to 5 and indices 2 to 4 are filled.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    AdViewOptions[] adViewOptions = this.sessions;
                    int length2 = adViewOptions == null ? 0 : adViewOptions.length;
                    AdViewOptions[] adViewOptions2 = new AdViewOptions[length2 + length];
                    if (length2 != 0) {
                        System.arraycopy(adViewOptions, 0, adViewOptions2, 0, length2);
                    }
                    // Each element except the last is followed by reading the next repeated tag.
                    // The last element leaves the following tag for the outer readTag.
                    while (length2 < adViewOptions2.length - 1) {
                        adViewOptions2[length2] = new AdViewOptions();
                        input.readMessage(adViewOptions2[length2]);
                        input.readTag();
                        length2++;
                    }
                    adViewOptions2[length2] = new AdViewOptions();
                    input.readMessage(adViewOptions2[length2]);
                    this.sessions = adViewOptions2;
                    break;
                case 26:
                    // Same append pattern as field 2, for field 3.
                    int length3 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    MetricSample[] logRecords = this.records;
                    int length4 = logRecords == null ? 0 : logRecords.length;
                    MetricSample[] logRecordArr = new MetricSample[length4 + length3];
                    if (length4 != 0) {
                        System.arraycopy(logRecords, 0, logRecordArr, 0, length4);
                    }
                    while (length4 < logRecordArr.length - 1) {
                        logRecordArr[length4] = new MetricSample();
                        input.readMessage(logRecordArr[length4]);
                        input.readTag();
                        length4++;
                    }
                    logRecordArr[length4] = new MetricSample();
                    input.readMessage(logRecordArr[length4]);
                    this.records = logRecordArr;
                    break;
                case 34:
                    // Same append pattern as field 2, for field 4.
                    int length5 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    AdSlot[] logSessions = this.slots;
                    int length6 = logSessions == null ? 0 : logSessions.length;
                    AdSlot[] logSessionArr = new AdSlot[length6 + length5];
                    if (length6 != 0) {
                        System.arraycopy(logSessions, 0, logSessionArr, 0, length6);
                    }
                    while (length6 < logSessionArr.length - 1) {
                        logSessionArr[length6] = new AdSlot();
                        input.readMessage(logSessionArr[length6]);
                        input.readTag();
                        length6++;
                    }
                    logSessionArr[length6] = new AdSlot();
                    input.readMessage(logSessionArr[length6]);
                    this.slots = logSessionArr;
                    break;
                case 42:
                    // Same append pattern as field 2, for field 5.
                    int length7 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    FieldVariable[] dims = this.tags;
                    int length8 = dims == null ? 0 : dims.length;
                    FieldVariable[] dimArr = new FieldVariable[length8 + length7];
                    if (length8 != 0) {
                        System.arraycopy(dims, 0, dimArr, 0, length8);
                    }
                    while (length8 < dimArr.length - 1) {
                        dimArr[length8] = new FieldVariable();
                        input.readMessage(dimArr[length8]);
                        input.readTag();
                        length8++;
                    }
                    dimArr[length8] = new FieldVariable();
                    input.readMessage(dimArr[length8]);
                    this.tags = dimArr;
                    break;
                case 50:
                    // Same append pattern as field 2, for field 6.
                    int length9 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    NumericVariable[] metrics = this.samples;
                    int sampleCount = metrics == null ? 0 : metrics.length;
                    NumericVariable[] metricArr = new NumericVariable[sampleCount + length9];
                    if (sampleCount != 0) {
                        System.arraycopy(metrics, 0, metricArr, 0, sampleCount);
                    }
                    while (sampleCount < metricArr.length - 1) {
                        metricArr[sampleCount] = new NumericVariable();
                        input.readMessage(metricArr[sampleCount]);
                        input.readTag();
                        sampleCount++;
                    }
                    metricArr[sampleCount] = new NumericVariable();
                    input.readMessage(metricArr[sampleCount]);
                    this.samples = metricArr;
                    break;
                case 58:
                    // Same append pattern as field 2, for field 7.
                    int length10 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    ProtoEntry[] dataMessages = this.entries;
                    int length11 = dataMessages == null ? 0 : dataMessages.length;
                    ProtoEntry[] dataMessageArr = new ProtoEntry[length11 + length10];
                    if (length11 != 0) {
                        System.arraycopy(dataMessages, 0, dataMessageArr, 0, length11);
                    }
                    while (length11 < dataMessageArr.length - 1) {
                        dataMessageArr[length11] = new ProtoEntry();
                        input.readMessage(dataMessageArr[length11]);
                        input.readTag();
                        length11++;
                    }
                    dataMessageArr[length11] = new ProtoEntry();
                    input.readMessage(dataMessageArr[length11]);
                    this.entries = dataMessageArr;
                    break;
                case 64:
                    // Unpacked int32 ids are read one varint per tag and appended after any ids
                    // already present.
                    int length12 = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                    int[] metricIds = this.ids;
                    int length13 = metricIds == null ? 0 : metricIds.length;
                    int[] idArr = new int[length13 + length12];
                    if (length13 != 0) {
                        System.arraycopy(metricIds, 0, idArr, 0, length13);
                    }
                    while (length13 < idArr.length - 1) {
                        idArr[length13] = input.readInt32();
                        input.readTag();
                        length13++;
                    }
                    idArr[length13] = input.readInt32();
                    this.ids = idArr;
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
                    // The count has to be known before the array is allocated, so the values are
                    // read twice.
                    input.rewindToPosition(startPos);
                    int[] metricIds2 = this.ids;
                    int length14 = metricIds2 == null ? 0 : metricIds2.length;
                    int[] packedArr = new int[packedCount + length14];
                    if (length14 != 0) {
                        System.arraycopy(metricIds2, 0, packedArr, 0, length14);
                    }
                    while (length14 < packedArr.length) {
                        packedArr[length14] = input.readInt32();
                        length14++;
                    }
                    this.ids = packedArr;
                    // Restores the outer limit so that the rest of the message is readable again.
                    input.popLimit(oldLimit);
                    break;
                case 74:
                    // A later occurrence replaces the earlier name.
                    this.name = input.readString();
                    break;
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Resets every field to its default. Repeated fields go back to the shared empty arrays, not
     * fresh ones.
     */
    public AdRequestMessage clear() {
        this.config = null;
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
        MessageNano[][] repeated = {sessions, records, slots, tags, samples, entries};
        for (int i = 0; i < repeated.length; i++) {
            for (MessageNano message : repeated[i]) {
                output.writeMessage(i + 2, message);
            }
        }
        for (int id : ids) {
            output.writeInt32(8, id);
        }
        if (!name.isEmpty()) {
            output.writeString(9, name);
        }
    }

    @Override
    protected int computeSerializedSize() {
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
