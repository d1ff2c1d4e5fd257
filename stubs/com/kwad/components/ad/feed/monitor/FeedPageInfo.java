// Stand-in for the ad SDK's model FeedPageInfo: fields its parsers read and write
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class FeedPageInfo extends JsonParsable {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public List<FeedPageInfo.FeedMaterialInfo> materialInfoList;

    public static class FeedMaterialInfo extends JsonParsable {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
