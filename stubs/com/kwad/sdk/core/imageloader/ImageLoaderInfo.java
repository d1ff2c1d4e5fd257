// Stand-in for the ad SDK's model ImageLoaderInfo: fields its parsers read and write
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ImageLoaderInfo extends JsonParsable {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
