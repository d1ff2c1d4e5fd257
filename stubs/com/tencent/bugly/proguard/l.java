// Stand-in for the Bugly crash report SDK's packet writer: writes tagged values (numbers, strings, bytes, lists, maps)
// into a growing buffer; each value is its tag, a type byte and its content.
package com.tencent.bugly.proguard;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

public final class l {

    static final byte BOOLEAN = 1;
    static final byte BYTE = 2;
    static final byte SHORT = 3;
    static final byte INT = 4;
    static final byte LONG = 5;
    static final byte FLOAT = 6;
    static final byte DOUBLE = 7;
    static final byte STRING = 8;
    static final byte BYTES = 9;
    static final byte MAP = 10;
    static final byte LIST = 11;

    public ByteBuffer a;
    /** The caller's encoding name; strings are always written as UTF-8. */
    public String b;

    public l() {
        this(128);
    }

    public l(int capacity) {
        a = ByteBuffer.allocate(Math.max(capacity, 16));
    }

    public void a(String encoding) {
        this.b = encoding;
    }

    public void a(Object value, int tag) {
        if (value instanceof Boolean) {
            head(tag, BOOLEAN, 1).put((byte) ((Boolean) value ? 1 : 0));
        } else if (value instanceof Byte) {
            head(tag, BYTE, 1).put((Byte) value);
        } else if (value instanceof Short) {
            head(tag, SHORT, 2).putShort((Short) value);
        } else if (value instanceof Integer) {
            head(tag, INT, 4).putInt((Integer) value);
        } else if (value instanceof Long) {
            head(tag, LONG, 8).putLong((Long) value);
        } else if (value instanceof Float) {
            head(tag, FLOAT, 4).putFloat((Float) value);
        } else if (value instanceof Double) {
            head(tag, DOUBLE, 8).putDouble((Double) value);
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            head(tag, STRING, 4 + bytes.length).putInt(bytes.length).put(bytes);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            head(tag, BYTES, 4 + bytes.length).putInt(bytes.length).put(bytes);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            head(tag, MAP, 4).putInt(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                a(entry.getKey(), 0);
                a(entry.getValue(), 1);
            }
        } else if (value instanceof Collection) {
            Collection<?> items = (Collection<?>) value;
            head(tag, LIST, 4).putInt(items.size());
            for (Object item : items) {
                a(item, 0);
            }
        } else if (value != null && value.getClass().isArray()) {
            int length = Array.getLength(value);
            head(tag, LIST, 4).putInt(length);
            for (int i = 0; i < length; i++) {
                a(Array.get(value, i), 0);
            }
        } else {
            throw new IllegalArgumentException("cannot write " + (value == null ? "null" : value.getClass().getName()));
        }
    }

    /** Writes the tag and type, with room for the content that follows. */
    private ByteBuffer head(int tag, byte type, int contentSize) {
        int needed = 5 + contentSize;
        if (a.remaining() < needed) {
            ByteBuffer grown = ByteBuffer.allocate((a.capacity() + needed) * 2);
            a.flip();
            grown.put(a);
            a = grown;
        }
        return a.putInt(tag).put(type);
    }
}
