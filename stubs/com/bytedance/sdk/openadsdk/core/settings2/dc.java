// Stand-in for the ad SDK's base of the ad model (obfuscated name): the members AdModel's callers read that AdModel itself doesn't hold; plain values.
package com.bytedance.sdk.openadsdk.core.settings2;

public class dc {
    public java.lang.String dr() { return null; }
    public boolean iv() { return false; }
    public org.json.JSONObject nu() { return null; }
    public boolean ol() { return false; }
    public com.bytedance.sdk.openadsdk.w.b.b.hc qr() { return null; }
    public java.lang.Object re() { return null; }
    public java.lang.String xq() { return null; }
    public java.lang.String eh() { return null; }
    public java.lang.String nz() { return null; }
    public com.bytedance.sdk.openadsdk.core.sy.z sl() { return null; }
}
