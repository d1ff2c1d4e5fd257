// Stand-in for the ad SDK's model WebCardRegisterLiveMessageListener: fields its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class WebCardRegisterLiveMessageListener extends JsonParsable {

    public static class AdLiveMessageInfoList extends JsonParsable {
        public List<WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;

        public static class AdLiveMessageItemInfo extends JsonParsable {
            public String userName;
            public String content;
        }
    }
}
