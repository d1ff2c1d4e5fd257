// Stand-in for the ad SDK's TemplateEntry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class TemplateEntry {
    public java.lang.String getData() { return null; }
    public java.lang.Object getKey() { return null; }
    public java.lang.Object getTimestamp() { return null; }
    public void setKey(java.lang.String p0) {}
    public void setTimestamp(java.lang.Long p0) {}
    public void setUrl(java.lang.String p0) {}
}
