/*
 * Collects per-type samples as count and sum pairs and turns them into JSON reports. Samples come
 * from two stores: valueStats in memory, fed by accumulateStat through reportLoadedAds, and the
 * string entries in stringValues, which parseStats filters by age. flushStats picks one store by
 * its flush type, builds each key's JSON through buildStatsJson, then clears that same store, so
 * only samples taken before a flush can appear in it. Record metadata from AdManager's ad records
 * is serialized by buildJson and reused by fillEntries, fillEntryJson, fillJson and
 * buildAllEntriesJson. Many entry points return at once when AdManager reports stats disabled.
 */
package com.bytedance.msdk.core.tt;

import android.text.TextUtils;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdRecord;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;
import com.bytedance.msdk.core.preload.AdLoadInfo;
import com.bytedance.msdk.config3.AdConfigManager;
import com.bytedance.msdk.core.config.ConfigRequester;
import com.bytedance.msdk.gb.AdUtils;
import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.msdk.report.ReportBuilder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Collects per-type statistics and builds their JSON reports.
 */
public class StatsManager extends BaseStatsCache {
    /**
     * Volatile is what makes the double-checked locking in getInstance sound, since a thread can
     * otherwise see a non-null reference to an object that is not fully built.
     */
    public static volatile StatsManager instance;

    /**
     * Holds the string form of samples, filled by putString (prefix-checked) and by
     * putIndexedValue for index 2. parseStats reads it for any flush type other than 2, and
     * clearCache empties it together with the store.
     */
    public final Map<String, String> stringValues = new ConcurrentHashMap<>();
    /**
     * Maps the decimal ad type to {count, sum}. Only accumulateStat writes it, and only a flush of
     * type 2 reads and clears it.
     */
    public final Map<String, double[]> valueStats = new ConcurrentHashMap<>();

    public StatsManager() {
        super(StringHelper.getString(""));
        // Runs after the field initializers, so both maps already exist for anything loadAll calls
        // back into.
        loadAll();
    }

    /**
     * Returns null both when stats are disabled and when no record exists, so callers cannot tell
     * the two cases apart. The record is looked up by the decimal type, for example 7 becomes "7".
     */
    public static String getDescriptionById(int adType) {
        if (!AdManager.getInstance().isStatsEnabled()) {
            return null;
        }
        AdRecord record = AdManager.getInstance().getAdRecords().get(String.valueOf(adType));
        return record != null ? record.getDescription() : null;
    }

    /** Double-checked locking singleton */
    public static StatsManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();
                }
            }
        }
        return instance;
    }

    @Override
    public Map<String, String> getValues() {
        return stringValues;
    }

    @Override
    public JSONObject buildJson(AdRecord adEntry) {
        // Returns null for a null record or on JSONException. putOpt leaves out any key whose
        // getter returns null, so the object can hold fewer than six keys.
        if (adEntry == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.putOpt(StringHelper.getString(""), adEntry.getDescription());
            json.putOpt(StringHelper.getString(""), adEntry.getThreshold());
            json.putOpt(StringHelper.getString(""), adEntry.getSampleCount());
            json.putOpt(StringHelper.getString(""), adEntry.getInterval());
            json.putOpt(StringHelper.getString(""), adEntry.getRate());
            json.putOpt(StringHelper.getString(""), adEntry.getLevel());
            return json;
        } catch (JSONException e) {
            LogUtils.d(e);
            return null;
        }
    }

    /** Records a stat value under the given type */
    public void recordStat(int adType, double score) {
        if (!AdManager.getInstance().isStatsEnabled()) {
            return;
        }
        String key = String.valueOf(adType);
        // Passes index 2 and a count of 1 to the base cache's saveValue; 2 is the only index
        // putIndexedValue keeps.
        saveValue(2, key, 1, score);
    }

    @Override
    public void putIndexedValue(String key, int index, String value) {
        // Values for any other index are dropped.
        if (index == 2) {
            stringValues.put(key, value);
        }
    }

    /** Stores a string key-value pair with prefix check */
    @Override
    public void putString(String key, String value) {
        // Rejects empty keys or values and keys without the expected prefix, so stringValues only
        // holds entries in the form parseStats expects.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value) || !key.startsWith(StringHelper.getString(""))) {
            return;
        }
        stringValues.put(key, value);
    }

    /** Accumulates stats for loaded ads whose slot config enables it, then triggers a request */
    public void reportLoadedAds(Map<String, ConcurrentHashMap<String, List<AdLoadInfo>>> loadedAds) {
        if (!AdManager.getInstance().isStatsEnabled()) {
            return;
        }
        if (loadedAds == null || loadedAds.isEmpty()) {
            return;
        }
        for (Map.Entry<String, ConcurrentHashMap<String, List<AdLoadInfo>>> typeEntry : loadedAds.entrySet()) {
            String adType = typeEntry.getKey();
            Map<String, List<AdLoadInfo>> instanceMap = typeEntry.getValue();
            // Ad type of the first usable loaded ad, or 0
            int inner = 0;
            if (instanceMap != null) {
                for (Map.Entry<String, List<AdLoadInfo>> innerEntry : instanceMap.entrySet()) {
                    List<AdLoadInfo> innerList = innerEntry.getValue();
                    // Skips null or empty lists and lists whose first element or its ad is null.
                    // The first inner entry that passes decides inner, in whatever order the map
                    // iterates.
                    if (innerList != null && !innerList.isEmpty() && innerList.get(0) != null
                            && innerList.get(0).ad != null) {
                        inner = innerList.get(0).ad.getAdType();
                        break;
                    }
                }
            }
            // Looks up the config by the outer key, the type just found and 101; the outer entry
            // is only counted when such a config exists with sort flag 1.
            AdSlotConfig adSlotConfig = AdConfigManager.getInstance().getConfig(adType, inner, 101);
            if (adSlotConfig == null || adSlotConfig.getSortFlag() != 1) {
                continue;
            }
            Map<String, List<AdLoadInfo>> instanceMapForAccum = typeEntry.getValue();
            if (instanceMapForAccum != null) {
                for (Map.Entry<String, List<AdLoadInfo>> publisherEntry : instanceMapForAccum.entrySet()) {
                    List<AdLoadInfo> list = publisherEntry.getValue();
                    if (list == null || list.isEmpty() || list.get(0) == null || list.get(0).ad == null) {
                        continue;
                    }
                    // Sorts the list in place so that its head after sorting gives exactly one
                    // sample per inner list.
                    AdUtils.sort(list);
                    AdLoadInfo loadInfo = list.get(0);
                    accumulateStat(loadInfo.ad.getAdType(), loadInfo.ad.getScore());
                }
            }
        }
        // Sent once after the loop, even when no entry passed the config check; only the two early
        // returns above skip it.
        ConfigRequester.getInstance(AdManager.getInstance()).request(2);
    }

    /** Puts the JSON of every ad record into the given object */
    public void fillEntries(JSONObject json) {
        if (!AdManager.getInstance().isStatsEnabled()) {
            return;
        }
        JSONObject entriesObj = new JSONObject();
        Map<String, AdRecord> entries = AdManager.getInstance().getAdRecords();
        // Each non-null record's JSON goes under its map key; when buildJson returns null, putOpt
        // adds nothing for that record.
        for (Map.Entry<String, AdRecord> entryEntry : entries.entrySet()) {
            String adSource = entryEntry.getKey();
            AdRecord adEntry = entryEntry.getValue();
            if (adEntry != null) {
                try {
                    JSONObject adownerJson = buildJson(adEntry);
                    entriesObj.putOpt(adSource, adownerJson);
                } catch (JSONException e) {
                    LogUtils.d(e);
                }
            }
        }
        if (json != null) {
            entriesObj.length();
        }
        try {
            json.putOpt(StringHelper.getString(""), entriesObj);
        } catch (JSONException e) {
            LogUtils.d(e);
        }
    }

    /** Puts the source object into the target */
    public void putNested(JSONObject target, JSONObject source) {
        if (!AdManager.getInstance().isStatsEnabled()) {
            return;
        }
        // A null source leaves the target unchanged.
        if (source != null) {
            try {
                target.putOpt(StringHelper.getString(""), source);
            } catch (JSONException e) {
                LogUtils.d(e);
            }
        }
    }

    /** Adds the result flag to the report and the record JSON to the context */
    public void reportResult(boolean success, ReportBuilder report, JSONObject entriesObj, Map<String, Object> context) {
        // Success is reported as 0 and failure as 1.
        int result = success ? 0 : 1;
        report.put(StringHelper.getString(""), result);
        if (context != null) {
            // entriesObj is filled in place, and only a non-null object from the caller is then
            // stored in context.
            fillEntryJson(entriesObj);
            if (entriesObj != null) {
                context.put(StringHelper.getString(""), entriesObj);
            }
        }
    }

    /**
     * Builds the JSON reports from the collected stats, then clears them.
     */
    public Map<String, JSONObject> flushStats(int flushType) {
        Map<String, JSONObject> result = new HashMap<>();
        if (!AdManager.getInstance().isStatsEnabled()) {
            return result;
        }
        Map<String, double[]> stats;
        // Type 2 reads the in-memory counts directly. Any other value rebuilds counts from
        // stringValues, keeping only entries whose age is inside the stats period.
        if (flushType == 2) {
            stats = valueStats;
        } else {
            stats = parseStats(stringValues);
        }

        JSONObject statsContainer = new JSONObject();
        JSONObject valuesContainer = null;

        Iterator<Map.Entry<String, double[]>> iterator = stats.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, double[]> entry = iterator.next();
            String key = entry.getKey();
            double[] entryData = entry.getValue();
            try {
                if (!TextUtils.isEmpty(key)) {
                    // buildStatsJson gives two objects. The update entry goes into statsContainer
                    // under the type key. The removal entry, which may be null, goes into
                    // valuesContainer, created only when first needed.
                    Map<String, JSONObject> built = buildStatsJson(key, entryData);
                    JSONObject removalEntry = built.get(StringHelper.getString(""));
                    JSONObject updateEntry = built.get(StringHelper.getString(""));
                    if (updateEntry != null) {
                        statsContainer.putOpt(key, updateEntry);
                    }
                    if (removalEntry != null) {
                        if (valuesContainer == null) {
                            valuesContainer = new JSONObject();
                        }
                        valuesContainer.putOpt(key, removalEntry);
                    }
                }
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }

        // The stats container is always returned, even empty; the values container only appears
        // when at least one key produced one.
        result.put(StringHelper.getString(""), statsContainer);
        if (valuesContainer != null) {
            result.put(StringHelper.getString(""), valuesContainer);
        }

        // Clears the same store that was read, so each sample shows up in one flush only.
        clearCache(flushType);
        return result;
    }

    /**
     * Adds one sample with the given value to the stats of a type.
     *
     * @param adTypeId Integer ad type ID
     * @param score    value of this sample
     */
    public void accumulateStat(int adTypeId, double score) {
        if (!AdManager.getInstance().isStatsEnabled()) {
            return;
        }
        String key = String.valueOf(adTypeId);
        // Example: first call with type 3 and score 0.5 stores {1, 0.5}; a second call with 1.5
        // makes it {2, 2.0}.
        double[] entry = valueStats.get(key);
        if (entry == null) {
            entry = new double[2];
        }
        entry[0] += 1;
        entry[1] += score;
        // The put is needed for a newly created array; an existing one has already been changed in
        // place.
        valueStats.put(key, entry);
    }

    private void fillEntryJson(JSONObject target) {
        Map<String, AdRecord> entries = AdManager.getInstance().getAdRecords();
        // Creates an object locally only when records exist.
        if (entries.size() > 0 && target == null) {
            target = new JSONObject();
        }
        for (Map.Entry<String, AdRecord> entryEntry : entries.entrySet()) {
            String adSource = entryEntry.getKey();
            AdRecord adEntry = entryEntry.getValue();
            if (adEntry == null) {
                continue;
            }
            try {
                // Find or create the sub-entry for this key
                JSONObject adownerObj = target.optJSONObject(String.valueOf(adSource));
                // A new sub-object starts with an empty nested object under one key. An existing
                // sub-object keeps its contents, and only the record JSON and extra-info keys are
                // overwritten.
                if (adownerObj == null) {
                    adownerObj = new JSONObject();
                    target.put(String.valueOf(adSource), adownerObj);
                    adownerObj.put(StringHelper.getString(""), new JSONObject());
                }
                JSONObject adownerJson = buildJson(adEntry);
                adownerObj.putOpt(StringHelper.getString(""), adownerJson);
                adownerObj.putOpt(StringHelper.getString(""), AdManager.getInstance().getExtraInfo());
            } catch (JSONException e) {
                LogUtils.d(e);
            }
        }
    }

    private void clearCache(int clearType) {
        // Type 2 clears only the in-memory counts. Other types clear the string entries and the
        // backing store if the base class has one.
        if (clearType == 2) {
            valueStats.clear();
        } else {
            stringValues.clear();
            CacheStats cacheStore = this.store;
            if (cacheStore != null) {
                cacheStore.clear();
            }
        }
    }

    /**
     * Builds the report JSON objects for one type from its collected data.
     *
     * @param adTypeId string ad type ID
     * @param entryData double array [count, sum]
     */
    private Map<String, JSONObject> buildStatsJson(String adTypeId, double[] entryData) {
        Map<String, JSONObject> result = new HashMap<>();
        // averageOf turns {count, sum} into one string used by both result objects.
        String adTypeKeyAppend = averageOf(entryData);

        JSONObject rawData = null;
        try {
            // The raw entry is built only when that string differs from the marker string;
            // otherwise rawData stays null and flushStats adds nothing to its values container for
            // this key.
            if (!adTypeKeyAppend.equals(StringHelper.getString(""))) {
                rawData = new JSONObject();
                // The raw entry stores the encoded string and the current time in milliseconds as
                // text. The base entry below stores the plain string and the time, nested one
                // level deeper.
                rawData.putOpt(StringHelper.getString(""), encodeKey(adTypeKeyAppend));
                rawData.putOpt(StringHelper.getString(""), String.valueOf(System.currentTimeMillis()));
            }
        } catch (JSONException e) {
            LogUtils.d(e);
        }

        JSONObject baseData = new JSONObject();
        JSONObject baseEntry = new JSONObject();
        try {
            baseEntry.putOpt(StringHelper.getString(""), adTypeKeyAppend);
            baseEntry.putOpt(StringHelper.getString(""), String.valueOf(System.currentTimeMillis()));
            baseData.putOpt(StringHelper.getString(""), baseEntry);
        } catch (JSONException e) {
            LogUtils.d(e);
        }

        // HashMap accepts the possibly null rawData, and flushStats checks each value for null
        // before using it.
        result.put(StringHelper.getString(""), rawData);
        result.put(StringHelper.getString(""), baseData);
        return result;
    }

    private Map<String, double[]> parseStats(Map<String, String> raw) {
        // Returns a new map and leaves the input unchanged; null or empty input gives an empty
        // map.
        Map<String, double[]> result = new ConcurrentHashMap<>();
        if (raw == null || raw.size() == 0) {
            return result;
        }
        for (Map.Entry<String, String> entry : raw.entrySet()) {
            try {
                String valueStr = entry.getValue();
                if (TextUtils.isEmpty(valueStr)) {
                    continue;
                }
                // Each value must split into at least a type id, a numeric value and a timestamp
                // in milliseconds. Fewer parts throw an index exception, which the catch below
                // turns into skipping the entry.
                String[] parts = valueStr.split(StringHelper.getString(""));
                String adTypeId = parts[0];
                String timeoutVal = parts[1];
                String ageStr = parts[2];
                if (TextUtils.isEmpty(adTypeId) || TextUtils.isEmpty(timeoutVal) || TextUtils.isEmpty(ageStr)) {
                    continue;
                }
                // Age is now minus the stored timestamp; for example, a timestamp 5000 ms in the
                // past gives an age of 5000, and isInStatsPeriod decides whether it still counts.
                long age = System.currentTimeMillis() - Long.parseLong(parts[2]);
                if (AdManager.getInstance().isInStatsPeriod(age)) {
                    double[] data = result.get(adTypeId);
                    if (data == null) {
                        data = new double[2];
                    }
                    // Counts the same way as accumulateStat, but keyed by the type id inside the
                    // value, so several stored entries for one type merge into one count and sum.
                    data[0] += 1;
                    data[1] += Double.parseDouble(timeoutVal);
                    result.put(adTypeId, data);
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Returns null when stats are disabled, otherwise a JSON string with one object per record,
     * keyed by getTypeKey of the integer form of the map key.
     */
    public static String buildAllEntriesJson() {
        if (!AdManager.getInstance().isStatsEnabled()) {
            return null;
        }
        Map<String, AdRecord> entries = AdManager.getInstance().getAdRecords();
        Set<Map.Entry<String, AdRecord>> entrySet = entries.entrySet();
        JSONObject json = new JSONObject();
        Iterator<Map.Entry<String, AdRecord>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AdRecord> entryEntry = iterator.next();
            String adSource = entryEntry.getKey();
            AdRecord adEntry = entryEntry.getValue();
            JSONObject adownerObj = new JSONObject();
            try {
                adownerObj.putOpt(StringHelper.getString(""), adEntry.getDescription());
                adownerObj.putOpt(StringHelper.getString(""), adEntry.getLevel());
                adownerObj.putOpt(StringHelper.getString(""), adEntry.getRate());
                adownerObj.putOpt(StringHelper.getString(""), adEntry.getInterval());
                // A non-numeric map key throws NumberFormatException; the catch logs it and leaves
                // that record out.
                String key = BaseStatsCache.getTypeKey(Integer.parseInt(adSource));
                json.putOpt(key, adownerObj);
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
        return json.toString();
    }

    @Override
    public boolean fillJson(String key, JSONObject resultJson, Map<String, Object> context) {
        AdRecord adEntry = AdManager.getInstance().getAdRecords().get(key);
        if (adEntry != null) {
            try {
                JSONObject adownerObj = new JSONObject();
                resultJson.put(key, adownerObj);
                JSONObject adownerJson = buildJson(adEntry);
                adownerObj.putOpt(StringHelper.getString(""), adownerJson);
                adownerObj.putOpt(StringHelper.getString(""), AdManager.getInstance().getExtraInfo());
                return true;
            } catch (JSONException e) {
                LogUtils.d(e);
                return false;
            }
        }
        return false;
    }

}
