// Stand-in for the ad SDK's image load source (obfuscated name): the image's address and its hash.
package com.bytedance.sdk.openadsdk.k;

public class hc {
    public String d;
    public String hc;

    public hc(String url, String hash) {
        this.d = url;
        this.hc = hash;
    }
}
