// Stand-in for the Kuaishou ad SDK's play settings of a video ad.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean videoSoundEnable;

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
