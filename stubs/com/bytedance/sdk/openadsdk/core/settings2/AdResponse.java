// Stand-in for the ad SDK's ad response: the ads that a request returned, with the response json they came in.
package com.bytedance.sdk.openadsdk.core.settings2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdResponse {
    public JSONObject json;
    public List<AdModel> ads = new ArrayList<>();

    public List<AdModel> getAds() {
        return ads;
    }

    public JSONObject toJson() {
        return json;
    }
}
