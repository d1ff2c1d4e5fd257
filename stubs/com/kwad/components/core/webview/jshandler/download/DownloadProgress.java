// Stand-in for the ad SDK's model DownloadProgress: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.download;

import com.kwad.sdk.core.response.json.JsonParsable;

public class DownloadProgress extends JsonParsable {
    public int status;
    public int progress;
    public long soFarBytes;
    public long totalBytes;
    public int subStatus;
}
