// Stand-in for the ad SDK's RequestConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.base;

public class RequestConfig {
    public org.json.JSONObject buildPayload(java.util.List p0, boolean p1) { return null; }
    public byte[] encryptBatch(org.json.JSONObject p0, int p1) { return null; }
    public byte[] encryptSingle(org.json.JSONObject p0, int p1) { return null; }
    public java.lang.Object getAlternateUrl() { return null; }
    public int getEncryptType() { return 0; }
    public org.json.JSONObject getSignConfig() { return null; }
    public java.lang.Object getSingleUploadUrl() { return null; }
    public java.lang.Object getUploadUrl() { return null; }
    public boolean isAlternateUploadEnabled() { return false; }
    public com.bytedance.sdk.component.eventlog.base.net.RequestBuilder newRequestBuilder() { return null; }
    public org.json.JSONObject toPlainPayload(org.json.JSONObject p0) { return null; }
}
