// Stand-in for the Bugly crash report SDK's packet reader: reads back what its packet writer (l) wrote.
package com.tencent.bugly.proguard;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class k {

    public ByteBuffer buffer = ByteBuffer.allocate(0);
    /** The caller's encoding name; strings are always read as UTF-8. */
    public String encoding;

    public k() {
    }

    public void a(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    public void a(String encoding) {
        this.encoding = encoding;
    }

    /** The map written under the tag; an empty map when there is none and it isn't required. */
    @SuppressWarnings("unchecked")
    public <K, V> HashMap<K, V> a(Map<K, V> prototype, int tag, boolean required) {
        try {
            while (buffer.hasRemaining()) {
                int readTag = buffer.getInt();
                byte type = buffer.get();
                Object value = readContent(type);
                if (readTag == tag) {
                    if (!(value instanceof HashMap)) {
                        throw new IllegalStateException("value under tag " + tag + " is no map");
                    }
                    return (HashMap<K, V>) value;
                }
            }
        } catch (BufferUnderflowException e) {
            throw new IllegalStateException("packet ends early", e);
        }
        if (required) {
            throw new IllegalStateException("no value under tag " + tag);
        }
        return new HashMap<>();
    }

    private Object readValue() {
        buffer.getInt();
        return readContent(buffer.get());
    }

    private Object readContent(byte type) {
        switch (type) {
            case l.BOOLEAN:
                return buffer.get() != 0;
            case l.BYTE:
                return buffer.get();
            case l.SHORT:
                return buffer.getShort();
            case l.INT:
                return buffer.getInt();
            case l.LONG:
                return buffer.getLong();
            case l.FLOAT:
                return buffer.getFloat();
            case l.DOUBLE:
                return buffer.getDouble();
            case l.STRING:
                return new String(readBytes(), StandardCharsets.UTF_8);
            case l.BYTES:
                return readBytes();
            case l.MAP: {
                int size = buffer.getInt();
                HashMap<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = readValue();
                    map.put(key, readValue());
                }
                return map;
            }
            case l.LIST: {
                int size = buffer.getInt();
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    items.add(readValue());
                }
                return items;
            }
            default:
                throw new IllegalStateException("unknown value type " + type);
        }
    }

    private byte[] readBytes() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
