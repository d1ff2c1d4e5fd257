// Stand-in for the ad SDK's TemplateRecord: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateRecord {
    public java.lang.Object getCacheKey() { return null; }
    public java.lang.Object getId() { return null; }
    public java.lang.Object getKeyword() { return null; }
    public java.lang.Object getLastUpdateTime() { return null; }
    public java.lang.Object getOrientation() { return null; }
    public java.lang.Object getResExtraMap() { return null; }
    public java.lang.Object getTemplateData() { return null; }
    public java.lang.Object setCacheKey(java.lang.String p0) { return null; }
}
