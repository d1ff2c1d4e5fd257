// Stand-in for the ad SDK's model StatusInfo2: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.StatusHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class StatusInfo2 extends JsonParsable {
    public int id;
    public int status;
}
