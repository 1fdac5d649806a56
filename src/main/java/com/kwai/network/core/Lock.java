package com.kwai.network.core;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class Lock {
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public static final Object lock;

    static {
        Charset.forName("ISO-8859-1");
        lock = new Object();
    }

    /**
     * Reads one length-delimited map entry and puts it into map, creating one when map is null. A
     * missing key or value gets the zero value of its type.
     */
    public static final <K, V> Map<K, V> readMap(CodedInputByteBufferNano codedInputStream, Map<K, V> map, MapFactories.MapFactory mapFactory, int keyType, int valueType, V value, int keyTag, int valueTag) throws IOException {
        return InternalNano.mergeMapEntry(codedInputStream, map, mapFactory, keyType, valueType, value, keyTag, valueTag);
    }

    /**
     * Returns the zero value of the matching Java type for each code. Codes not listed, including
     * 10 and 11, throw IllegalArgumentException.
     */
    public static Object defaultValue(int type) {
        switch (type) {
            case 1:
                return 0.0;
            case 2:
                return 0.0F;
            case 3:
            case 4:
            case 6:
            case 16:
            case 18:
                return 0L;
            case 5:
            case 7:
            case 13:
            case 14:
            case 15:
            case 17:
                return 0;
            case 8:
                return Boolean.FALSE;
            case 9:
                return "";
            case 12:
                return WireFormatNano.EMPTY_BYTES;
            default:
                throw new IllegalArgumentException("Type: " + type + " is not a primitive type.");
        }
    }

}
