/*
 * Immutable pair of a typed attribute map and raw bytes; both references are stored exactly as
 * passed.
 */
package app.download.core;

import java.util.Map;

public final class DataRecord {
    public final Map<String, TypedValue2> attributes;
    public final byte[] data;

    public DataRecord(Map<String, TypedValue2> attributes, byte[] data) {
        this.attributes = attributes;
        this.data = data;
    }
}
