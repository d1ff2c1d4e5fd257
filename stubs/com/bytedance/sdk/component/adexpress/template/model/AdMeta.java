// Stand-in for the ad SDK's template description of an ad (id, hash, version, address, data, slot code).
package com.bytedance.sdk.component.adexpress.template.model;

public class AdMeta {
    public String id;
    public String hash;
    public String version;
    public String url;
    public String data;
    public String slotCode;

    public static AdMeta create() {
        return new AdMeta();
    }

    public AdMeta setId(String id) {
        this.id = id;
        return this;
    }

    public AdMeta setHash(String hash) {
        this.hash = hash;
        return this;
    }

    public AdMeta setVersion(String version) {
        this.version = version;
        return this;
    }

    public AdMeta setUrl(String url) {
        this.url = url;
        return this;
    }

    public AdMeta setData(String data) {
        this.data = data;
        return this;
    }

    public AdMeta setSlotCode(String slotCode) {
        this.slotCode = slotCode;
        return this;
    }
}
