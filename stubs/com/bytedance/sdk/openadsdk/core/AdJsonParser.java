// Stand-in for the ad SDK's ad material parser: a material object gives an ad model (an app-info object a report
// item), none gives none.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import org.json.JSONObject;

public class AdJsonParser {
    public static AdModel parse(JSONObject json) {
        return json == null ? null : new AdModel();
    }

    /** 200 when the ad can be shown as the given ad type: its video play info is complete (else that check's code). */
    public static int checkAd(AdModel ad, int adType) {
        return com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo.validateVideoInfo(ad);
    }

    public static com.bytedance.sdk.openadsdk.core.settings2.ReportItem parseReportItem(JSONObject json) {
        return json == null ? null : new com.bytedance.sdk.openadsdk.core.settings2.ReportItem();
    }
}
