// Stand-in for the video SDK's video request: address, method code (0 GET, 4 HEAD), headers, and what the cache loaders
// gave for its key.
package com.bykv.vk.openvk.component.video.http;

import java.util.Map;

public class HttpRequest {
    public String url;
    public int method;
    public Map<String, String> headers;
    public Object primaryData;
    public Object secondaryData;
}
