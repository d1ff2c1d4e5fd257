// Stand-in for the ad SDK's model CrashMonitorInfo: fields its parsers read and write
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CrashMonitorInfo extends JsonParsable {
    public String appId;
    public String appName;
    public String appVersion;
    public String packageName;
    public String sdkVersion;
    public String deviceId;
    public String processName;
}
