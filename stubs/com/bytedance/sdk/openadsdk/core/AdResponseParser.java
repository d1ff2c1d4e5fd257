// Stand-in for the ad SDK's ad response parser: a response json gives a response holding the ad parsed from it.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;

import org.json.JSONObject;

public class AdResponseParser {
    public static class ParseResult {
        public AdResponse adResponse;

        public static ParseResult fromJson(JSONObject json) {
            ParseResult result = new ParseResult();
            if (json == null) {
                return result;
            }
            AdResponse response = new AdResponse();
            response.json = json;
            AdModel ad = AdJsonParser.parse(json);
            if (ad != null) {
                response.ads.add(ad);
            }
            result.adResponse = response;
            return result;
        }
    }
}
