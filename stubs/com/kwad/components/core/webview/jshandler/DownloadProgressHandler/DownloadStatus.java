// Stand-in for the ad SDK's model DownloadStatus: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.DownloadProgressHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class DownloadStatus extends JsonParsable {
    public double percent;
    public int status;
    public long totalBytes;
    public long soFarBytes;
    public double speed;
}
