// Stand-in for the ad SDK's SplashLoadParams, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.media.ImageSource;

/**
 * What a splash material loader is asked to load: the ad, its slot and its image or video.
 */
public class SplashLoadParams {
    public AdModel adModel;
    public String codeId;
    public int adType;
    public int slotType;
    public int creativeType;
    public int width;
    public int height;
    public boolean autoPlay;
    public ImageSource imageSource;
    public VideoInfo videoInfo;

    public AdModel getAdModel() {
        return adModel;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdType() {
        return adType;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public ImageSource getImageSource() {
        return imageSource;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
