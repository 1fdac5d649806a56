/*
 * Checks nano protobuf messages by writing wire bytes by hand, parsing them with
 * MessageNano.mergeFrom and comparing fields. Each message is then re-encoded, and the output must
 * match the input bytes exactly. The bytes helper runs a writer against a 256-byte buffer and
 * trims the result to what was written. Nested messages are built by feeding one helper result
 * into writeBytes of the outer message. The last test checks that repeated int values merge across
 * unpacked and packed forms, and that enum-like fields ignore values out of range.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.io.IOException;

public class KwaiProtoTest {

    private interface Writer {
        void write(CodedOutputByteBufferNano out) throws IOException;
    }

    private static byte[] bytes(Writer writer) throws IOException {
        // 256 bytes must hold every message built here, since a larger one would not fit the fixed
        // buffer.
        byte[] buffer = new byte[256];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        writer.write(out);
        // The written length is the buffer capacity minus spaceLeft.
        byte[] result = new byte[buffer.length - out.spaceLeft()];
        System.arraycopy(buffer, 0, result, 0, result.length);
        return result;
    }

    @Test
    public void adRequestParsesAndReencodes() throws IOException {
        // A record with field 1 = 3, field 3 = 0.5f and field 4 = 2, which is read back as mode 2.
        byte[] sample = bytes(out -> {
            out.writeInt32(1, 3);
            out.writeFloat(3, 0.5f);
            out.writeInt32(4, 2);
        });
        byte[] header = bytes(out -> {
            out.writeInt32(1, 7);
            out.writeInt32(2, 12);
            out.writeInt32(3, 1);
        });
        byte[] literal = bytes(out -> {
            out.writeInt32(1, 8);
            out.writeString(2, "hello");
        });
        byte[] entry = bytes(out -> {
            out.writeBytes(1, header);
            out.writeBytes(2, literal);
        });
        byte[] input = bytes(out -> {
            // Empty nested messages in fields 1 and 2 must still be emitted on re-encode for the
            // final byte comparison to hold.
            out.writeBytes(1, new byte[0]);
            out.writeBytes(2, new byte[0]);
            // Writing field 3 twice yields two records.
            out.writeBytes(3, sample);
            out.writeBytes(3, sample);
            out.writeBytes(5, bytes(o -> o.writeString(1, "city")));
            out.writeBytes(6, bytes(o -> o.writeDouble(2, 2.5)));
            out.writeBytes(7, entry);
            // Two unpacked int32 values in field 8 become ids {4, 9}.
            out.writeInt32(8, 4);
            out.writeInt32(8, 9);
            out.writeString(9, "req");
        });

        AdRequestMessage message = MessageNano.mergeFrom(new AdRequestMessage(), input);

        assertEquals(2, message.records.length);
        assertEquals(2, message.records[1].mode);
        assertEquals("city", message.tags[0].key);
        assertEquals(2.5, message.samples[0].value, 0);
        // Field 2 of the entry's header (12) is read as viewKey, and field 2 of its literal is
        // read as extra.value.
        assertEquals(12, message.entries[0].header.viewKey);
        assertEquals("hello", message.entries[0].extra.value);
        assertArrayEquals(new int[]{4, 9}, message.ids);
        assertEquals("req", message.name);
        assertArrayEquals(input, MessageNano.toByteArray(message));
    }

    @Test
    public void configMessageParsesAndReencodes() throws IOException {
        // Builds a map entry with key "title". Java does not interpolate ${name}, so the value is
        // those seven characters as written.
        byte[] map = bytes(out -> out.writeBytes(1, bytes(o -> {
            o.writeString(1, "title");
            o.writeString(2, "${name}");
        })));
        byte[] input = bytes(out -> {
            out.writeBytes(1, new byte[0]);
            out.writeBytes(2, map);
            out.writeBytes(5, bytes(o -> o.writeBytes(1, bytes(f -> f.writeString(2, "v")))));
            // Field 8 holds two unpacked int32 values, which slot66 reads as {5, 6}.
            out.writeBytes(8, bytes(o -> {
                o.writeInt32(1, 5);
                o.writeInt32(1, 6);
            }));
            // Fields 2 and 19 reuse the same map bytes and land in slot18 and slot154.
            out.writeBytes(13, new byte[0]);
            out.writeBytes(19, map);
        });

        ProtoConfigMessage message = MessageNano.mergeFrom(new ProtoConfigMessage(), input);

        assertEquals("${name}", message.slot18.values.get("title"));
        assertEquals("v", message.slot42.payload.value);
        assertArrayEquals(new int[]{5, 6}, message.slot66.values);
        assertEquals("${name}", message.slot154.values.get("title"));
        assertArrayEquals(input, MessageNano.toByteArray(message));
    }

    @Test
    public void packedValuesAppendAndOutOfRangeEnumsAreDropped() throws IOException {
        // Field 8 first gets 1 unpacked, then a length-delimited packed run of two bytes holding 2
        // and 3. The values append to give {1, 2, 3}.
        byte[] packed = bytes(out -> {
            out.writeInt32(8, 1);
            out.writeTag(8, 2);
            out.writeRawVarint32(2);
            out.writeRawVarint32(2);
            out.writeRawVarint32(3);
            out.writeInt32(20, 99);
        });
        AdRequestMessage request = MessageNano.mergeFrom(new AdRequestMessage(), packed);
        assertArrayEquals(new int[]{1, 2, 3}, request.ids);

        // mode receives 3 and then 9. The out-of-range 9 is dropped, leaving 3. level only sees 7,
        // which is also dropped, so it stays at its default of 0.
        MetricSample sample = MessageNano.mergeFrom(new MetricSample(), bytes(out -> {
            out.writeInt32(4, 3);
            out.writeInt32(4, 9);
            out.writeInt32(5, 7);
        }));
        assertEquals(3, sample.mode);
        assertEquals(0, sample.level);
    }
}
