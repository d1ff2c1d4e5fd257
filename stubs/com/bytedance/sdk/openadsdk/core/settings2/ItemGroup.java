// Stand-in for the ad SDK's item group of an ad (title, images, videos).
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bykv.vk.openvk.component.video.api.media.VideoInfo;

import java.util.List;

public class ItemGroup {
    public String title;
    public List<ImageInfo> images;
    public List<VideoInfo> videos;

    public String getTitle() {
        return title;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }
}
