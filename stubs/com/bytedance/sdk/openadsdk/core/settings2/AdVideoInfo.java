// Stand-in for the ad SDK's creative template record of an ad (template id, hash, version, address, data).
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdVideoInfo {
    public String templateId;
    public String templateHash;
    public String templateVersion;
    public String templateUrl;
    public String renderData;
    public String styleData;
    public String templateData;
    public String layoutData;
    public String ugenoTemplate;
    public String ugenoData;
    public String ugenoVersion;
    public String jumpKey;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateHash() {
        return templateHash;
    }

    public void setTemplateHash(String templateHash) {
        this.templateHash = templateHash;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getRenderData() {
        return renderData;
    }

    public void setRenderData(String renderData) {
        this.renderData = renderData;
    }

    public String getStyleData() {
        return styleData;
    }

    public void setStyleData(String styleData) {
        this.styleData = styleData;
    }

    public String getTemplateData() {
        return templateData;
    }

    public void setTemplateData(String templateData) {
        this.templateData = templateData;
    }

    public String getLayoutData() {
        return layoutData;
    }

    public void setLayoutData(String layoutData) {
        this.layoutData = layoutData;
    }

    public String getUgenoTemplate() {
        return ugenoTemplate;
    }

    public void setUgenoTemplate(String ugenoTemplate) {
        this.ugenoTemplate = ugenoTemplate;
    }

    public String getUgenoData() {
        return ugenoData;
    }

    public void setUgenoData(String ugenoData) {
        this.ugenoData = ugenoData;
    }

    public String getUgenoVersion() {
        return ugenoVersion;
    }

    public void setUgenoVersion(String ugenoVersion) {
        this.ugenoVersion = ugenoVersion;
    }

    public String getJumpKey() {
        return jumpKey;
    }

    public void setJumpKey(String jumpKey) {
        this.jumpKey = jumpKey;
    }

    public String creativeId;
    public String experimentId;
    public String dra;

    public String getCreativeId() {
        return creativeId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getDra() {
        return dra;
    }
}
