// Stand-in for the ad SDK's dynamic-template element data: its type, content, address, extra values and attribute sets
// (the style's own, the merged one, and the one for extra text).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class ElementDataSource {
    public String type;
    public String content;
    public String url;
    public String extra;
    public String rawText;
    public String templateId;
    public int elementType;
    public ElementInfo defaultInfo;
    public ElementInfo info;
    public final ElementInfo extraInfo = new ElementInfo();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRawText() {
        return rawText;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getElementType() {
        return elementType;
    }

    public ElementInfo getDefaultInfo() {
        return defaultInfo;
    }

    public void setDefaultInfo(ElementInfo defaultInfo) {
        this.defaultInfo = defaultInfo;
    }

    public ElementInfo getInfo() {
        return info;
    }

    public void setInfo(ElementInfo info) {
        this.info = info;
    }

    public ElementInfo getExtraInfo() {
        return extraInfo;
    }
}
