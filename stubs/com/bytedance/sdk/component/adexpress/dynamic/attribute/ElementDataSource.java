// Stand-in for the ad SDK's ElementDataSource: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class ElementDataSource {
    public java.lang.Object getAlternateInfo() { return null; }
    public java.lang.String getContent() { return null; }
    public java.lang.Object getDefaultInfo() { return null; }
    public int getElementType() { return 0; }
    public java.lang.Object getExtraInfo() { return null; }
    public com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementInfo getInfo() { return null; }
    public java.lang.String getRawText() { return null; }
    public java.lang.String getTemplateId() { return null; }
    public java.lang.String getTextContent() { return null; }
    public java.lang.Object getType() { return null; }
    public java.lang.Object getUrl() { return null; }
    public void setContent(java.lang.String p0) {}
    public void setDefaultInfo(com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementInfo p0) {}
    public void setExtra(java.lang.String p0) {}
    public void setInfo(com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementInfo p0) {}
    public void setType(java.lang.String p0) {}
    public void setUrl(java.lang.String p0) {}
}
