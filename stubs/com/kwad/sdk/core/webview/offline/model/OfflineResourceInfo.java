// Stand-in for the ad SDK's model OfflineResourceInfo: fields its parsers read and write
package com.kwad.sdk.core.webview.offline.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class OfflineResourceInfo extends JsonParsable {
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String url;
    public PageInfo pageInfo;
    public String localPath;
    public String host;
    public Headers headers = new Headers();

    /** The response headers the resource is served with. */
    public static class Headers extends JsonParsable {
        public String firstHeader;
        public String secondHeader;
        public String thirdHeader;
    }
}
