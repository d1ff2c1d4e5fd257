// Stand-in for the ad SDK's DownloadProgressHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class DownloadProgressHandler {
    public static class DownloadStatus extends JsonParsable {
        public double percent;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }

    public static class JsHandlerParam extends JsonParsable {
        public String value;
    }
}
