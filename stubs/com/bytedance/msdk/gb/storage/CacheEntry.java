// Stand-in for the mediation SDK's bid-history entry: an ad network's event on a slot, with its extra value and time.
package com.bytedance.msdk.gb.storage;

public class CacheEntry {
    private final String name;
    private final String slotId;
    private final String value;
    private final String extra;
    private final long time;

    public CacheEntry(String name, String slotId, String value, String extra, long time) {
        this.name = name;
        this.slotId = slotId;
        this.value = value;
        this.extra = extra;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    public long getTime() {
        return time;
    }
}
