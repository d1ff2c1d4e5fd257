/*
 * Synchronous bridge method that returns up to three entries from the front of the recent items
 * list, together with the ad model's cache tag in a one-element array. execute reads a requested
 * count from the call data and clamps it. It then builds a nested reply: an outer wrapper holding
 * a result object that contains a meta object and a data object with the item array.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class RecentItemsHandler extends JsbHandler<JSONObject, JSONObject> {

    public AdModel adModel;
    public List<JSONObject> recentItems;

    public RecentItemsHandler(AdModel adModel, List<JSONObject> recentItems) {
        this.adModel = adModel;
        this.recentItems = recentItems;
    }

    public static void register(BridgeClient client, AdModel adModel, List<JSONObject> recentItems) {
        client.registerSync(StringHelper.getString(""), new RecentItemsHandler(adModel, recentItems));
    }

    @Nullable
    @Override
    public JSONObject execute(@NonNull JSONObject data, @NonNull CallContext context) throws JSONException {
        JSONObject result = new JSONObject();

        int showRecent = -1;
        if (data != null) {
            // A missing count defaults to 3; null data leaves -1, which the check below also turns
            // into 3.
            showRecent = data.optInt(StringHelper.getString(""), 3);
        }
        if (showRecent < 0) {
            showRecent = 3;
        }
        JSONObject meta = new JSONObject();
        JSONArray cacheIds = new JSONArray();
        // adModel must be non-null here, because getCacheTag is called without a check.
        cacheIds.put(adModel.getCacheTag());
        meta.put(StringHelper.getString(""), cacheIds);
        result.put(StringHelper.getString(""), meta);
        JSONArray items = new JSONArray();
        if (recentItems != null && recentItems.size() > 0) {
            // The count is the smallest of the request, the list size and 3; e.g. a request of 5
            // with 4 items gives 3, a request of 2 gives 2, and 0 gives an empty array.
            int len = showRecent > recentItems.size() ? recentItems.size() : showRecent;
            len = Math.min(len, 3);
            for (int i = 0; i < len; i++) {
                // Items are taken in list order, and the JSONObject instances go into the reply as
                // they are.
                items.put(i, recentItems.get(i));
            }
        }
        JSONObject recentData = new JSONObject();
        recentData.put(StringHelper.getString(""), items);
        result.put(StringHelper.getString(""), recentData);
        JSONObject resultWrapper = new JSONObject();
        resultWrapper.put(StringHelper.getString(""), result);
        return resultWrapper;
    }
}
