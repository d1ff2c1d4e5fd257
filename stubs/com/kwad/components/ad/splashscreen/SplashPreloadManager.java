// Stand-in for the ad SDK's model SplashPreloadManager: fields its parsers read and write
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.json.JsonParsable;

public class SplashPreloadManager extends JsonParsable {

    public static class PreLoadItem extends JsonParsable {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
