// Stand-in for the ad SDK's model AppEnvInfoHandler: fields its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AppEnvInfoHandler extends JsonParsable {

    public static class AppEnvInfo extends JsonParsable {
        public String osVersion;
        public int osType;
        public String manufacturer;
        public int screenWidth;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String deviceId;
        public String imei;
        public String model;
        public String language;
        public int networkType;
        public String networkOperator;
        public int screenHeight;
        public String ipAddress;
        public String userAgent;
        public int statusBarHeight;
        public int screenDensity;
        public int nativeSdkVersion;
        public int orientation;
    }
}
