// Stand-in for the ad SDK's PreloadConfigs: only the models its parsers read and write
package com.kwad.sdk.core.preload;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class PreloadConfigs {
    public static class PageLoadConfig extends JsonParsable {
        public List<String> preloadUrls;
        public int loadTimeout;
        public List<String> preloadH5Urls;
        public List<String> preloadResourceUrls;
    }
}
