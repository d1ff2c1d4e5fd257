package app.download.core;

import java.util.Map;

/** One parsed record: its typed attributes and its data bytes. */
public final class DataRecord {
    public final Map<String, TypedValue2> attributes;
    public final byte[] data;

    public DataRecord(Map<String, TypedValue2> attributes, byte[] data) {
        this.attributes = attributes;
        this.data = data;
    }
}
