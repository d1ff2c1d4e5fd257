// Stand-in for the ad SDK's deep-link record of an ad (obfuscated name u): the link that it opens.
package com.bytedance.sdk.openadsdk.core.sy;

public class u {
    public String link;

    public String d() {
        return link;
    }
}
