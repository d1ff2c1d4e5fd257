// Stand-in for the ad SDK's model DownloadProgressInfo: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.AppDownloadHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class DownloadProgressInfo extends JsonParsable {
    public double progress;
    public int status;
    public long totalBytes;
    public long soFarBytes;
    public double speed;
}
