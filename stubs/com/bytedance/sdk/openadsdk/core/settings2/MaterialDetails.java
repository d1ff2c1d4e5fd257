// Stand-in for the ad SDK's material details of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class MaterialDetails {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String description;
    public String version;
    public String packageName;
    public String author;
    public String linkUrl;
    public String policyUrl;
    public long size;
    public long updateTime;
    public String extra;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion() {
        return version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAuthor() {
        return author;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public long getSize() {
        return size;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getExtra() {
        return extra;
    }

    public java.util.List<String> imageList;
    public org.json.JSONArray array;
    public float ratio;

    public java.util.List<String> getImageList() {
        return imageList;
    }

    public org.json.JSONArray getArray() {
        return array;
    }

    public float getRatio() {
        return ratio;
    }
}
