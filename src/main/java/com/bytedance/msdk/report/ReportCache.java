/*
 * Holds a process-wide, in-memory list of report builders paired with the JSON payloads they
 * produced, reached through a lazily created singleton. The CopyOnWriteArrayList lets one thread
 * iterate getEntries while others add or clear, with no ConcurrentModificationException.
 */
package com.bytedance.msdk.report;

import com.bytedance.msdk.util.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 上报数据缓存
 */
public class ReportCache {

    /**
     * Each add copies the backing array. This makes writes costly but makes iteration snapshots
     * safe.
     */
    public List<Entry> entries = new CopyOnWriteArrayList<>();

    public volatile static ReportCache instance;

    public static ReportCache getInstance() {
        if (instance == null) {
            synchronized (ReportCache.class) {
                if (instance == null) {
                    instance = new ReportCache();
                }
            }
        }
        return instance;
    }

    /**
     * The null check is defensive only: entries is set at construction and never reassigned here.
     */
    public void clear() {
        Logger2.logDebug(StringHelper.getString(""), StringHelper.getString(""));
        if (entries != null) {
            entries.clear();
        }
    }

    public void add(ReportBuilder builder, JSONObject response) {
        Logger2.logDebug(StringHelper.getString(""), StringHelper.getString(""));
        entries.add(new Entry(builder, response));
    }

    /**
     * Returns the live list, not a copy, so callers see later adds and clears.
     */
    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * Pairs one builder with the JSON payload it produced. Both references are stored as given,
     * without copying.
     */
    public static class Entry {
        public ReportBuilder config;
        public JSONObject payload;

        public Entry(ReportBuilder config, JSONObject payload) {
            this.config = config;
            this.payload = payload;
        }

        public ReportBuilder getConfig() {
            return config;
        }

        public JSONObject getPayload() {
            return payload;
        }
    }
}
