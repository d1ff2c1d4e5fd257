// Stand-in for the ad SDK's image record of an ad (address and size).
package com.bytedance.sdk.openadsdk.core.settings2;

public class ImageInfo {
    public String url;
    public int width;
    public int height;
    public long size;
    public int type;
    public String hash;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHash() {
        return hash;
    }

    public boolean isValid() {
        return url != null && !url.isEmpty() && width > 0 && height > 0;
    }
}
