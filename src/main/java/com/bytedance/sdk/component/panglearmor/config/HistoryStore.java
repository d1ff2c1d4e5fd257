/*
 * Keeps three time-ordered lists of JSON records in memory, each mirrored in SharedPreferences as
 * one string of serialized objects joined by a separator. The constructor loads every list once.
 * After that, all writes go through addRecord, which appends, trims by count and by age, and saves
 * the whole list back. recordState and incrementHourlyCount merge a new value into the last record
 * when both fall in the same clock hour, so those lists hold about one record per hour.
 * getRecordsWithin gives readers a time-windowed view of the primary list.
 */
package com.bytedance.sdk.component.panglearmor.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.panglearmor.SoftDecTool;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class HistoryStore {
    /**
     * These lists are handed out directly by getRecords and getRecordsWithin(0), so a caller that
     * changes them changes the stored state too.
     */
    public LinkedList<JSONObject> recordsPrimary = null;
    public LinkedList<JSONObject> recordsSecondary = null;
    public LinkedList<JSONObject> recordsTertiary = null;
    /**
     * Count cap per list: the long interval divided by the short one, so 24 hours over 1 hour
     * allows 24 records.
     */
    public long maxRecords = 0;

    public static volatile HistoryStore instance;
    public SharedPreferences prefs = null;

    public HistoryStore() {
        prefs = SoftDecTool.getSharedPreferences(StringHelper.getString(""));
        recordsPrimary = loadRecords(StringHelper.getString(""));
        recordsSecondary = loadRecords(StringHelper.getString(""));
        recordsTertiary = loadRecords(StringHelper.getString(""));
        // The short interval must be nonzero, or this integer division throws ArithmeticException
        // and no instance is built.
        maxRecords = ArmorConfig.getInstance().getLongIntervalMs() / ArmorConfig.getInstance().getShortIntervalMs();
    }

    /**
     * Missing preferences, a missing key or an empty value give an empty list. Blank pieces and
     * pieces that fail to parse are skipped, so one corrupt entry does not lose the rest.
     */
    private LinkedList<JSONObject> loadRecords(String key) {
        LinkedList<JSONObject> linkedList = new LinkedList<>();
        if (prefs == null) {
            return linkedList;
        }
        String store = prefs.getString(key, "");
        if (!TextUtils.isEmpty(store)) {
            String[] records = store.split(StringHelper.getString(""));
            for (String item : records) {
                if (!TextUtils.isEmpty(item)) {
                    try {
                        linkedList.add(new JSONObject(item));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return linkedList;
    }

    /**
     * Double-checked locking; the volatile field makes the fully built store visible to other
     * threads.
     */
    public static HistoryStore getInstance() {
        if (instance == null) {
            synchronized (HistoryStore.class) {
                if (instance == null) {
                    instance = new HistoryStore();
                }
            }
        }
        return instance;
    }

    /**
     * Compares the tag with three keys in order and returns the matching list. Any other tag, null
     * included, gives null, and every writer here then does nothing.
     */
    public LinkedList<JSONObject> getRecords(String sensorType) {

        if (StringHelper.getString("").equals(sensorType)) {
            return recordsPrimary;
        }
        if (StringHelper.getString("").equals(sensorType)) {
            return recordsSecondary;
        }
        if (StringHelper.getString("").equals(sensorType)) {
            return recordsTertiary;
        }
        return null;
    }

    public synchronized void recordState(int state) {
        long now = System.currentTimeMillis();
        int stateCode;

        // State 4 maps to bit 0x1, any other positive state to 0x2, and zero or negative to 0.
        if (state == 4) {
            stateCode = 0x1;
        } else if (state > 0) {
            stateCode = 0x2;
        } else {
            stateCode = 0;
        }
        LinkedList<JSONObject> stateRecords = getRecords(StringHelper.getString(""));
        if (stateRecords != null) {
            if (stateRecords.size() > 0) {
                JSONObject lastRecord = stateRecords.getLast();
                long recordTime = lastRecord.optLong(StringHelper.getString(""), 0);
                // Hours are whole epoch hours in UTC (millis / 3,600,000), so 10:59 and 11:00 fall
                // in different hours.
                if (recordTime / 1000 / 3600 == now / 1000 / 3600) {
                    // In the same hour the old bits are OR-ed in and the old record is replaced:
                    // 0x1 earlier and 0x2 now leave one record holding 0x3.
                    stateCode |= lastRecord.optInt(StringHelper.getString(""), 0);
                    stateRecords.removeLast();
                }
            }
        }
        JSONObject newRecord = new JSONObject();
        try {
            newRecord.put(StringHelper.getString(""), now);
            newRecord.put(StringHelper.getString(""), stateCode);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        addRecord(newRecord, StringHelper.getString(""));
    }

    /**
     * Each record is followed by the separator, the last one included; the trailing empty piece is
     * not read back as a record.
     */
    public void saveRecords(String key, LinkedList<JSONObject> recordsToSave) {
        if (recordsToSave == null || prefs == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (JSONObject record : recordsToSave) {
            stringBuilder.append(record.toString()).append(StringHelper.getString(""));
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, stringBuilder.toString());
        editor.apply();
    }

    public void addRecord(JSONObject recordJson, String tag) {
        JSONObject removedRecord = null;
        LinkedList<JSONObject> targetRecords = getRecords(tag);
        if (targetRecords == null) {
            return;
        }
        targetRecords.add(recordJson);
        // Only one record was just added, so dropping one from the head keeps the list at the cap.
        if (targetRecords.size() > maxRecords) {
            targetRecords.removeFirst();
        }
        long now = System.currentTimeMillis();
        long intervalMs = now - ArmorConfig.getInstance().getLongIntervalMs();
        // Drops records older than the long interval and records stamped after now, as after a
        // clock change. removedRecord ends as the last expired record in list order.
        for (Iterator<JSONObject> iterator = targetRecords.iterator(); iterator.hasNext(); ) {
            JSONObject event = iterator.next();
            long currentRecordTime = event.optLong(StringHelper.getString(""), 0);
            if (currentRecordTime < intervalMs) {
                iterator.remove();
                removedRecord = event;
            } else if (currentRecordTime > now) {
                iterator.remove();
            }
        }
        // If expiry left fewer than two records, the last expired one goes back at the head as a
        // reference point. With a 24 h window, [30 h ago, now] prunes to [now] and is restored to
        // both.
        if (removedRecord != null && targetRecords.size() < 2) {
            targetRecords.addFirst(removedRecord);
        }
        this.saveRecords(tag, targetRecords);
    }

    /**
     * Counts calls per clock hour, but only for the one network type equal to the configured key;
     * any other type returns at once.
     */
    public synchronized void incrementHourlyCount(String networkType) {
        int j = 1;
        long now = System.currentTimeMillis();
        if (!StringHelper.getString("").equals(networkType)) {
            return;
        }
        LinkedList<JSONObject> networkRecords = getRecords(StringHelper.getString(""));

        if (networkRecords != null) {
            if (networkRecords.size() > 0) {
                JSONObject lastRecord = networkRecords.getLast();
                long recordTime = lastRecord.optLong(StringHelper.getString(""), 0);
                if (recordTime / 1000 / 3600 == now / 1000 / 3600) {
                    // In the same hour the stored count is added, so a last record holding 5
                    // becomes one record holding 6.
                    j += lastRecord.optInt(StringHelper.getString(""), 0);
                    networkRecords.removeLast();
                }
            }
        }
        JSONObject statistic24Hours = new JSONObject();
        try {
            statistic24Hours.put(StringHelper.getString(""), now);
            statistic24Hours.put(StringHelper.getString(""), j);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        addRecord(statistic24Hours, StringHelper.getString(""));
    }

    /**
     * Zero returns the live primary list, not a copy. Any other value builds a new list of records
     * younger than withinMs. If fewer than two qualify, the last older record is kept at the
     * front, as in addRecord.
     */
    public LinkedList<JSONObject> getRecordsWithin(long withinMs) {
        if (withinMs == 0) {
            return recordsPrimary;
        }
        JSONObject removedRecord = null;
        LinkedList<JSONObject> withinRecords = new LinkedList<>();
        long timeStamp = System.currentTimeMillis();
        for (JSONObject event : recordsPrimary) {
            long recordTime = event.optLong(StringHelper.getString(""), 0);
            if (timeStamp - recordTime < withinMs) {
                withinRecords.add(event);
            } else {
                removedRecord = event;
            }
        }
        if (removedRecord != null && withinRecords.size() < 2) {
            withinRecords.addFirst(removedRecord);
        }
        return withinRecords;
    }
}
