// Stand-in for the ad SDK's page data fetcher: only the answer model its callers build
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;
import app.download.core.StringHelper;

public class DataFetcher {
    public static class DataCallback implements JsonModel {
        public AdResultData data;

        public DataCallback(AdResultData data) {
            this.data = data;
        }

        @Override
        public void parseJson(JSONObject json) {
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putModel(json, StringHelper.getString(""), data);
            return json;
        }
    }
}
