// Stand-in for the ad SDK's template data record of an ad.
package com.bytedance.sdk.openadsdk.core.ugeno.resource;

public class TemplateData {
    public String id;
    public String url;
    public String md5;
    public String version;
    public String templateId;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getVersion() {
        return version;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String name;
    public String icon;
    public String key;

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
