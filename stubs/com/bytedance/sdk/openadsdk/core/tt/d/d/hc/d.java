// Stand-in for the ad SDK's landing-page launcher (obfuscated name d): it opens no page, so it reports the action as not handled.
package com.bytedance.sdk.openadsdk.core.tt.d.d.hc;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;

public class d {
    public d(AdModel adModel, Context context, String codeId, int sourceType) {
    }

    public void b(boolean enabled) {
    }

    public boolean d(Map<String, Object> params) {
        return false;
    }
}
