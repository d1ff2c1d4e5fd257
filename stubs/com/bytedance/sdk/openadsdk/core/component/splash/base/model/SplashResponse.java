// Stand-in for the ad SDK's SplashResponse, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;

/**
 * The material that a splash loader loaded for an ad: whether it is a video, whether it is ready, and how the image came.
 */
public class SplashResponse {
    public final AdLoadResult loadResult;
    public final AdModel adModel;
    public final String codeId;
    public boolean videoAd;
    public boolean ready;
    public boolean partialLoad;
    public boolean loadComplete = true;
    public int slotType;
    public int creativeType;
    public String videoUrl;
    public HttpResponse httpResponse;
    public Map<String, String> headers;
    public long costTime;
    public String headerValue;
    public int imageWidth;
    public int imageHeight;
    public float imageDensity;

    public SplashResponse(AdModel adModel, String codeId) {
        this(null, adModel, codeId);
    }

    public SplashResponse(AdLoadResult loadResult, AdModel adModel, String codeId) {
        this.loadResult = loadResult;
        this.adModel = adModel;
        this.codeId = codeId;
    }

    public void setVideoAd(boolean videoAd) {
        this.videoAd = videoAd;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setPartialLoad(boolean partialLoad) {
        this.partialLoad = partialLoad;
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setHttpResponse(HttpResponse httpResponse) {
        this.httpResponse = httpResponse;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setHeaderValue(String headerValue) {
        this.headerValue = headerValue;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageDensity(float imageDensity) {
        this.imageDensity = imageDensity;
    }
}
