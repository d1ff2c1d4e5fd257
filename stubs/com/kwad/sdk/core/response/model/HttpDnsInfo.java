// Stand-in for the ad SDK's model HttpDnsInfo: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class HttpDnsInfo extends JsonParsable {
    public List<HttpDnsInfo.IpInfo> recommendList;
    public List<HttpDnsInfo.IpInfo> backUpList;
    public List<HttpDnsInfo.IpInfo> otherList;

    public static class IpInfo extends JsonParsable {
        public String ip;
        public int weight;
    }
}
