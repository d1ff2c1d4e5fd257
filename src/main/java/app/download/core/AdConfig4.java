/*
 * Fills an AdConfig4 and its list of AdItem entries from a JSONObject. parseFrom writes into the
 * config it is given rather than into the receiver, so callers may pass this or another instance.
 * String fields are read with optString, so a missing key gives an empty string. The title,
 * summary, image, target and every item field also turn the text "null" into an empty string.
 * parseFrom never sets code, region, version, kind or channel.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig4 {
    public String code;
    public String region;
    public List<AdItem> items;
    public String title;
    public String imageUrl;
    public int priority;
    public String targetUrl;
    public String version;
    public String remark;
    public String endTime;
    public String kind;
    public String summary;
    public String channel;
    public String startTime;

    /**
     * Overwrites the target's fields. The items list is always replaced by a new list, so entries
     * from an earlier parse are dropped.
     */
    public void parseFrom(AdConfig4 config, JSONObject json) {
        config.title = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.title)) {
            config.title = "";
        }
        config.summary = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.summary)) {
            config.summary = "";
        }
        config.imageUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.imageUrl)) {
            config.imageUrl = "";
        }
        config.targetUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(config.targetUrl)) {
            config.targetUrl = "";
        }

        // Each array element adds one AdItem, in order. An element that is not a JSON object still
        // adds an item whose fields all stay null, so [{...}, 5] gives two items.
        config.items = new ArrayList<>();
        JSONArray itemsArray = json.optJSONArray(StringHelper.getString(""));
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                AdItem item = new AdItem();
                JSONObject itemJson = itemsArray.optJSONObject(i);
                if (itemJson != null) {
                    item.name = itemJson.optString(StringHelper.getString(""));
                    if (JSONObject.NULL.toString().equals(item.name)) {
                        item.name = "";
                    }

                    item.description = itemJson.optString(StringHelper.getString(""));
                    if (JSONObject.NULL.toString().equals(item.description)) {
                        item.description = "";
                    }

                    item.iconUrl = itemJson.optString(StringHelper.getString(""));
                    if (JSONObject.NULL.toString().equals(item.iconUrl)) {
                        item.iconUrl = "";
                    }

                    item.linkUrl = itemJson.optString(StringHelper.getString(""));
                    if (JSONObject.NULL.toString().equals(item.linkUrl)) {
                        item.linkUrl = "";
                    }

                    item.tag = itemJson.optString(StringHelper.getString(""));
                    if (JSONObject.NULL.toString().equals(item.tag)) {
                        item.tag = "";
                    }

                    item.label = itemJson.optString(StringHelper.getString(""));
                    if (JSONObject.NULL.toString().equals(item.label)) {
                        item.label = "";
                    }
                }
                config.items.add(item);
            }
        }

        // A missing or non-numeric value leaves priority at -1.
        config.priority = json.optInt(StringHelper.getString(""), -1);
        // These three values are stored without the check for the text "null" that the fields
        // above get.
        config.startTime = json.optString(StringHelper.getString(""));
        config.endTime = json.optString(StringHelper.getString(""));
        config.remark = json.optString(StringHelper.getString(""));
    }

    /**
     * Holder for one entry of the items array. parseFrom either sets every field or leaves them
     * all null.
     */
    public static class AdItem {
        public String description;
        public String iconUrl;
        public String linkUrl;
        public String name;
        public String tag;
        public String label;
    }
}
