// Stand-in for the ad SDK's model DownloadStatus: fields its parsers read and write
package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class DownloadStatus extends JsonParsable {
    public int status;
    public int progress;
}
