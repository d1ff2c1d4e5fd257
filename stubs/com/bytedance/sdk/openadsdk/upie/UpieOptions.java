// Stand-in for the ad SDK's animated-material options: the material's address, size, cover, video and extras.
package com.bytedance.sdk.openadsdk.upie;

import org.json.JSONObject;

public class UpieOptions {
    public final String url;
    public final int width;
    public final int height;
    public final String coverUrl;
    public final String videoUrl;
    public final long duration;
    public final JSONObject extra;

    private UpieOptions(Builder builder) {
        url = builder.url;
        width = builder.width;
        height = builder.height;
        coverUrl = builder.coverUrl;
        videoUrl = builder.videoUrl;
        duration = builder.duration;
        extra = builder.extra;
    }

    public static class Builder {
        private String url;
        private int width;
        private int height;
        private String coverUrl;
        private String videoUrl;
        private long duration;
        private JSONObject extra;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setExtra(JSONObject extra) {
            this.extra = extra;
            return this;
        }

        public UpieOptions build() {
            return new UpieOptions(this);
        }
    }
}
