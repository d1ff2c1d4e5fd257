// Stand-in for the ad SDK's animation asset: an image asset of the animation, by its key.
package com.bytedance.adsdk.lottie.model;

public class AssetEntry {
    public final String key;

    public AssetEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
