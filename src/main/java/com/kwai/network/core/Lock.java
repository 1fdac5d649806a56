package com.kwai.network.core;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class Lock {
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public static final Object lock;

    static {
        Charset.forName("ISO-8859-1");
        lock = new Object();
    }

    /**
     * Reads one length-delimited map entry and puts it into map, creating a HashMap when map is
     * null. A missing key or value gets the zero value of its type.
     */
    public static final <K, V> Map<K, V> readMap(CodedInputStream codedInputStream, Map<K, V> map, MapFactories.MapFactory mapFactory, int keyType, int valueType, V value, int keyTag, int valueTag) throws ProtoReadException {
        if (map == null) {
            map = new HashMap<K, V>();
        }
        int oldLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
        Object key = null;
        while (true) {
            int tag = codedInputStream.readTag();
            if (tag == 0) {
                break;
            } else if (tag == keyTag) {
                key = codedInputStream.readPrimitiveField(keyType);
            } else if (tag == valueTag) {
                // Type 11 is a message value, merged into the given instance.
                if (valueType == 11) {
                    // For message values, the given instance itself is filled in and stored.
                    codedInputStream.readMessage((ProtoMessage) value);
                } else {
                    value = (V) codedInputStream.readPrimitiveField(valueType);
                }
            } else if (!codedInputStream.skipField(tag)) {
                break;
            }
        }
        codedInputStream.checkLastTagWas(0);
        // Restores the outer limit after the entry's bytes are consumed.
        codedInputStream.currentLimit = oldLimit;
        codedInputStream.recomputeBufferSizeAfterLimit();
        map.put(key == null ? (K) defaultValue(keyType) : (K) key, value == null ? (V) defaultValue(valueType) : value);
        return map;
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
                return ReadUtil.EMPTY_BYTES;
            default:
                throw new IllegalArgumentException("Type: " + type + " is not a primitive type.");
        }
    }

}
