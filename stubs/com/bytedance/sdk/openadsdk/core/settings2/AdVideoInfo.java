// Stand-in for the ad SDK's AdVideoInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdVideoInfo {
    public java.lang.Object getJumpKey() { return null; }
    public java.lang.Object getLayoutData() { return null; }
    public java.lang.Object getRenderData() { return null; }
    public java.lang.Object getStyleData() { return null; }
    public java.lang.Object getTemplateData() { return null; }
    public java.lang.Object getTemplateHash() { return null; }
    public java.lang.String getTemplateId() { return null; }
    public java.lang.Object getTemplateUrl() { return null; }
    public java.lang.String getTemplateVersion() { return null; }
    public java.lang.Object getUgenoData() { return null; }
    public java.lang.Object getUgenoTemplate() { return null; }
    public java.lang.Object getUgenoVersion() { return null; }
    public java.lang.String getVersion() { return null; }
    public void setJumpKey(java.lang.String p0) {}
    public void setLayoutData(java.lang.String p0) {}
    public void setRenderData(java.lang.String p0) {}
    public void setStyleData(java.lang.String p0) {}
    public void setTemplateData(java.lang.String p0) {}
    public void setTemplateHash(java.lang.String p0) {}
    public void setTemplateId(java.lang.String p0) {}
    public void setTemplateUrl(java.lang.String p0) {}
    public void setTemplateVersion(java.lang.String p0) {}
    public void setUgenoData(java.lang.String p0) {}
    public void setUgenoTemplate(java.lang.String p0) {}
    public void setUgenoVersion(java.lang.String p0) {}
}
