// Stand-in for the ad SDK's model CrashMonitorInfo2: fields its parsers read and write
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CrashMonitorInfo2 extends JsonParsable {
    public MonitorSettings monitorSettings;
}
