/*
 * Parses one slot's policy JSON into a title, an ordered array of group keys, a map of groups and
 * a map of float weights. Each group key names a nested object in the same JSON, which becomes a
 * GroupConfig only when both its item and weight arrays are non-empty. Weights come from a
 * separate object, one entry per member. The maps are concurrent and are returned directly by the
 * getters, so callers share the live instances.
 */
package com.bytedance.msdk.core.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class PolicyConfig {
  public final Map<String, Float> weights = new ConcurrentHashMap<>();
  public final Map<String, GroupConfig> groups = new ConcurrentHashMap<>();
  public final String slotId;
  public final String adType;
  public final String title;
  /**
   * Stays null when the key array is missing or empty; positions whose key is empty stay null,
   * because the array is sized before filtering.
   */
  public String[] keys;

  public PolicyConfig(String slotId, String adType, @NonNull JSONObject json) {
    this.slotId = slotId;
    this.adType = adType;
    this.title = json.optString(StringHelper.getString(""));
    JSONArray keyArray = json.optJSONArray(StringHelper.getString(""));
    if (keyArray != null && keyArray.length() > 0) {
      this.keys = new String[keyArray.length()];

      String key;
      for(int i = 0; i < keyArray.length(); ++i) {
        key = keyArray.optString(i);
        if (!TextUtils.isEmpty(key)) {
          this.keys[i] = key;
          // A key without a usable group object keeps its slot in keys but gets no entry in
          // groups.
          JSONObject groupJson = json.optJSONObject(key);
          if (groupJson != null && groupJson.length() > 0) {
            JSONArray itemArray = groupJson.optJSONArray(StringHelper.getString(""));
            JSONArray weightArray = groupJson.optJSONArray(StringHelper.getString(""));
            if (itemArray != null && itemArray.length() > 0 && weightArray != null && weightArray.length() > 0) {
              this.groups.put(key, new GroupConfig(key, itemArray, weightArray));
            }
          }
        }
      }
    }
    JSONObject weightJson = json.optJSONObject(StringHelper.getString(""));
    if (weightJson != null && weightJson.length() > 0) {
      Iterator<String> weightKeys = weightJson.keys();

      while(weightKeys.hasNext()) {
        String key = weightKeys.next();
        // A member that is not numeric is stored as 0.0 because of the optDouble default.
        this.weights.put(key, (float)weightJson.optDouble(key, 0.0));
      }
    }
  }
  public String[] getKeys() {
    return this.keys;
  }
  public String getTitle() {
    return this.title;
  }
  public String getSlotId() {
    return this.slotId;
  }
  public Map<String, Float> getWeights() {
    return this.weights;
  }
  public Map<String, GroupConfig> getGroups() {
    return this.groups;
  }
}
