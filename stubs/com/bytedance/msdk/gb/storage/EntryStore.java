// Stand-in for the mediation SDK's bid-history store: the events of ad networks on slots, kept in memory for this run,
// found by network (any when empty), slot and time range, and dropped when older than a time.
package com.bytedance.msdk.gb.storage;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntryStore {
    private static final EntryStore INSTANCE = new EntryStore();
    private final List<CacheEntry> entries = new ArrayList<>();

    public static EntryStore getInstance() {
        return INSTANCE;
    }

    public synchronized void insert(String name, String slotId, String value, String extra) {
        entries.add(new CacheEntry(name, slotId, value, extra, System.currentTimeMillis()));
    }

    public synchronized List<CacheEntry> query(String name, String slotId, long from, long to) {
        List<CacheEntry> result = new ArrayList<>();
        for (CacheEntry entry : entries) {
            if ((TextUtils.isEmpty(name) || TextUtils.equals(name, entry.getName()))
                    && TextUtils.equals(slotId, entry.getSlotId())
                    && entry.getTime() >= from && entry.getTime() <= to) {
                result.add(entry);
            }
        }
        return result;
    }

    public synchronized void deleteEntry(String name, long before) {
        Iterator<CacheEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = iterator.next();
            if (TextUtils.equals(name, entry.getName()) && entry.getTime() < before) {
                iterator.remove();
            }
        }
    }
}
