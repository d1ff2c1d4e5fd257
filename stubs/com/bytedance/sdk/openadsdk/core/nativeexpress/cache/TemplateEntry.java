// Stand-in for the ad SDK's TemplateEntry, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

/** One cached express template: its key, template tag, file path, content, source address and last update time. */
public class TemplateEntry {
    private String key;
    private String template;
    private String path;
    private String content;
    private String url;
    private Long updateTime;

    public String getKey() {
        return key;
    }

    public TemplateEntry setKey(String key) {
        this.key = key;
        return this;
    }

    public String getTemplate() {
        return template;
    }

    public TemplateEntry setTemplate(String template) {
        this.template = template;
        return this;
    }

    public String getPath() {
        return path;
    }

    public TemplateEntry setPath(String path) {
        this.path = path;
        return this;
    }

    public String getContent() {
        return content;
    }

    public TemplateEntry setContent(String content) {
        this.content = content;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public TemplateEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public TemplateEntry setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
        return this;
    }
}
