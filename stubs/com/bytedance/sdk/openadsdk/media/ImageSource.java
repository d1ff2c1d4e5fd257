// Stand-in for the ad SDK's image source: the address of an ad image and its hash.
package com.bytedance.sdk.openadsdk.media;

public class ImageSource {
    private final String url;
    private final String hash;

    public ImageSource(String url, String hash) {
        this.url = url;
        this.hash = hash;
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public String toString() {
        return url;
    }
}
