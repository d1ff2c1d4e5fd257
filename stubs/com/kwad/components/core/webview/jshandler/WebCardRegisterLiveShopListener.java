// Stand-in for the ad SDK's model WebCardRegisterLiveShopListener: fields its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebCardRegisterLiveShopListener extends JsonParsable {

    public static class AdLiveItemShopInfo extends JsonParsable {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
