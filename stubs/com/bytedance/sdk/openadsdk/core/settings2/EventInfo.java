// Stand-in for the ad SDK's record of a touch on an ad: where and when it went down and up, and the screen it was on.
package com.bytedance.sdk.openadsdk.core.settings2;

public class EventInfo {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public long downTime;
    public long upTime;
    public int toolType;
    public int deviceId;
    public int source;
    public int orientation;
    public int screenWidth;
    public float density;
    public float fontScale;

    public static class Builder {
        private final EventInfo info = new EventInfo();

        public Builder downX(float value) {
            info.downX = value;
            return this;
        }

        public Builder downY(float value) {
            info.downY = value;
            return this;
        }

        public Builder upX(float value) {
            info.upX = value;
            return this;
        }

        public Builder upY(float value) {
            info.upY = value;
            return this;
        }

        public Builder downTime(long value) {
            info.downTime = value;
            return this;
        }

        public Builder upTime(long value) {
            info.upTime = value;
            return this;
        }

        public Builder toolType(int value) {
            info.toolType = value;
            return this;
        }

        public Builder deviceId(int value) {
            info.deviceId = value;
            return this;
        }

        public Builder source(int value) {
            info.source = value;
            return this;
        }

        public Builder orientation(int value) {
            info.orientation = value;
            return this;
        }

        public Builder screenWidth(int value) {
            info.screenWidth = value;
            return this;
        }

        public Builder density(float value) {
            info.density = value;
            return this;
        }

        public Builder fontScale(float value) {
            info.fontScale = value;
            return this;
        }

        public EventInfo build() {
            return info;
        }
    }
}
