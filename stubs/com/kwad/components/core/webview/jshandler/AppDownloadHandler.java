// Stand-in for the ad SDK's AppDownloadHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AppDownloadHandler {
    public static class AppInfo extends JsonParsable {
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public long fileSize;
        public String md5;
        public String url;
        public String icon;
        public String desc;
    }

    public static class DownloadProgressInfo extends JsonParsable {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }
}
