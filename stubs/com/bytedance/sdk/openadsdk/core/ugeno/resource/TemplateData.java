// Stand-in for the ad SDK's TemplateData: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.resource;

public class TemplateData {
    public java.lang.Object getId() { return null; }
    public java.lang.Object getMd5() { return null; }
    public java.lang.Object getUrl() { return null; }
    public java.lang.Object getVersion() { return null; }
    public void setIcon(java.lang.String p0) {}
    public void setKey(java.lang.String p0) {}
    public void setName(java.lang.String p0) {}
}
