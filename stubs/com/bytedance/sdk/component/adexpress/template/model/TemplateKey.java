// Stand-in for the ad SDK's template key record: which cache key and keyword a template is stored under.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateKey {
    private final String cacheKey;
    private final String id;
    private final String keyword;

    public TemplateKey(String cacheKey, String id, String keyword) {
        this.cacheKey = cacheKey;
        this.id = id;
        this.keyword = keyword;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getId() {
        return id;
    }

    /** The template's id, the same as getId(). */
    public String getKey() {
        return id;
    }

    /** The cache key the template is listed under. */
    public String getPath() {
        return cacheKey;
    }

    public String getValue() {
        return keyword;
    }
}
