// Stand-in for the ad SDK's playable-ad bridge types: the status a playable page reports and its listener
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public final class PlayableJsHandler {
    private PlayableJsHandler() {
    }

    public interface PlayableListener {
        void onPlayableStatus(JsResult2 result);
    }

    public static class JsResult2 extends JsonParsable {
        public int status;
    }
}
