// Stand-in for the ad SDK's ad response (obfuscated name): the ads that came.
package com.bytedance.sdk.openadsdk.core.sy;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final List<AdModel> ads = new ArrayList<>();

    public List<AdModel> hc() {
        return ads;
    }
}
