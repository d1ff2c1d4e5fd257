/*
 * Removes every preference entry whose key is not an ad unit id in the cached ad configuration.
 * Ids are gathered from each placement's item sequence, and null placements, items and ids are
 * skipped. Nothing is removed if the preferences are empty, no config is cached or no ids are
 * found, so a missing config never wipes the store. All removals go through one editor that is
 * applied without waiting for the write.
 */
package app.download.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 清除无效的广告数据：不在广告配置中的 id
 */
public final class CacheCleaner implements Runnable {
    public static final CacheCleaner INSTANCE = new CacheCleaner();

    @Override
    public final void run() {
        SharedPreferences preferences = AdRules.getPreferences();
        Map<String, ?> records = preferences.getAll();
        Set<String> keys = records.keySet();
        if (keys.isEmpty())
            return;
        List<String> validIds = new ArrayList<String>();
        AdConfig2 config =  AdConfigManager.getCachedConfig();
        if (config == null)
            return;
        List<AdConfig2.AdPlacementConfig> slots = config.mSlotInfoList;
        if (slots == null || slots.isEmpty())
            return;
        for(AdConfig2.AdPlacementConfig slot : slots) {
            if (slot == null)
                continue;
            List<AdConfig2.AdConfigItem> items = slot.mSequenceFlow;
            if (items == null || items.isEmpty())
                continue;
            for(AdConfig2.AdConfigItem item : items) {
                if (item == null)
                    continue;
                String id = item.adUnitId;
                if (id != null)
                    validIds.add(id);
            }
        }
        if (validIds.isEmpty())
            return;
        SharedPreferences.Editor editor = preferences.edit();
        // Keys come from the getAll snapshot, so editor removals do not disturb this loop; each
        // contains call scans the id list from the start.
        for(String key : keys) {
            if (validIds.contains(key))
                continue;
            editor.remove(key);
            AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + key);
        }
        editor.apply();

    }


}
