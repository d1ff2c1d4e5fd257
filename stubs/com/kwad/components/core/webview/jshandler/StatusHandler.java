// Stand-in for the ad SDK's StatusHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class StatusHandler {
    public static class StatusInfo2 extends JsonParsable {
        public int id;
        public int status;
    }
}
