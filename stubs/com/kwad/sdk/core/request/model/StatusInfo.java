// Stand-in for the ad SDK's model StatusInfo: fields its parsers read and write
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class StatusInfo extends JsonParsable {
    public int aGb;
    public int aGc;
    public StatusInfo.SplashAdInfo aGd;
    public StatusInfo.NativeAdRequestInfo aGe;
    public List<f> aGf;

    public static class NativeAdRequestInfo extends JsonParsable {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends JsonParsable {
        public boolean enableShake;
        public boolean enableRotate;
    }

    public static class SplashAdInfo extends JsonParsable {
        public int dailyShowCount;
        public StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends JsonParsable {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
