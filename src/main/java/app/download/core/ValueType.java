/*
 * Type tags for encoded values, looked up by ordinal.
 */
package app.download.core;

public enum ValueType {
    BOOLEAN_TRUE, BOOLEAN_FALSE, BYTE, SHORT, INT, LONG, BYTES, DATE, STRING, UUID;

    public static ValueType of(byte code) {
        ValueType[] types = values();
        // Valid codes are 0 to 9: code 4 gives INT, while a negative code or one of 10 or more
        // throws.
        if (code < 0 || code >= types.length) {
            throw new IllegalArgumentException(String.valueOf(code));
        }
        return types[code];
    }
}
