// Stand-in for the ad SDK's model AppInfo: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.AppDownloadHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AppInfo extends JsonParsable {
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
