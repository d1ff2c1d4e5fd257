// Stand-in for the ad SDK's TemplateKey: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateKey {
    public TemplateKey(java.lang.String p0, java.lang.String p1, java.lang.String p2) {}
    public TemplateKey() {}
    public java.lang.String getCacheKey() { return null; }
    public java.lang.Object getId() { return null; }
}
