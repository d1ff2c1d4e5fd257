// Stand-in for the ad SDK's ad response: the templates, scene and raw JSON it was made from (no ad server here, so it is never filled from one)
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

public class AdResultData extends BaseResultData {
    public AdGlobalConfigInfo adGlobalConfigInfo;
    private SceneImpl defaultAdScene;
    private List<AdTemplate> adTemplateList = new ArrayList<>();
    private List<AdTemplate> proceedTemplateList = new ArrayList<>();
    private String adSource;
    private String responseJson;

    public AdResultData() {
    }

    public AdResultData(AdResultData source, SceneImpl adScene, List<AdTemplate> templates) {
        if (source != null) {
            adGlobalConfigInfo = source.adGlobalConfigInfo;
            testErrorMsg = source.testErrorMsg;
            adSource = source.adSource;
            responseJson = source.responseJson;
        }
        defaultAdScene = adScene;
        setAdTemplateList(templates);
    }

    public static AdResultData createFromResponseJson(String json, SceneImpl adScene) {
        AdResultData data = new AdResultData();
        data.responseJson = json;
        data.defaultAdScene = adScene;
        return data;
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> templates) {
        adTemplateList = templates == null ? new ArrayList<>() : new ArrayList<>(templates);
        proceedTemplateList = new ArrayList<>(adTemplateList);
    }

    public List<AdTemplate> getProceedTemplateList() {
        return proceedTemplateList;
    }

    public void setProceedTemplateList(List<AdTemplate> templates) {
        proceedTemplateList = templates == null ? new ArrayList<>() : templates;
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    public long getPosId() {
        return adTemplateList.isEmpty() ? 0 : adTemplateList.get(0).posId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public boolean isAdResultDataEmpty() {
        return proceedTemplateList.isEmpty();
    }

    public String getResponseJson() {
        return responseJson;
    }

    /** The video pre-cache config of the response, or the given default when the response has none. */
    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData resultData, AdVideoPreCacheConfig defaultConfig) {
        AdGlobalConfigInfo info = resultData.adGlobalConfigInfo;
        return info != null && info.adVideoPreCacheConfig != null ? info.adVideoPreCacheConfig : defaultConfig;
    }
}
