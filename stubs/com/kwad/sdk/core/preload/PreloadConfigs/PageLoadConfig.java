// Stand-in for the ad SDK's model PageLoadConfig: fields its parsers read and write
package com.kwad.sdk.core.preload.PreloadConfigs;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class PageLoadConfig extends JsonParsable {
    public List<String> preloadUrls;
    public int loadTimeout;
    public List<String> preloadH5Urls;
    public List<String> preloadResourceUrls;
}
