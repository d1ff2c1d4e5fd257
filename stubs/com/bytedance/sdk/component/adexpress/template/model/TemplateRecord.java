// Stand-in for the ad SDK's stored template: its key, id, keyword, orientation, data, extras and update time.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateRecord {
    private String cacheKey;
    private String id;
    private String keyword;
    private String orientation;
    private String templateData;
    private String resExtraMap;
    private Long lastUpdateTime;

    public String getCacheKey() {
        return cacheKey;
    }

    public TemplateRecord setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public String getId() {
        return id;
    }

    public TemplateRecord setId(String id) {
        this.id = id;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    /** The template's keyword, as TemplateKey.getValue gives it. */
    public String getValue() {
        return keyword;
    }

    public TemplateRecord setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getOrientation() {
        return orientation;
    }

    public TemplateRecord setOrientation(String orientation) {
        this.orientation = orientation;
        return this;
    }

    public String getTemplateData() {
        return templateData;
    }

    public TemplateRecord setTemplateData(String templateData) {
        this.templateData = templateData;
        return this;
    }

    public String getResExtraMap() {
        return resExtraMap;
    }

    public TemplateRecord setResExtraMap(String resExtraMap) {
        this.resExtraMap = resExtraMap;
        return this;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public TemplateRecord setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        return this;
    }
}
