// Stand-in for the ad SDK's model SplashMonitorInfo: fields its parsers read and write
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

/**
 * A record of public fields at Java defaults; setStatus alone assigns one and returns the same
 * object, so calls chain, as in new SplashMonitorInfo().setStatus(1).
 */
public class SplashMonitorInfo extends JsonParsable {
    public int status;
    public int type;
    public String preloadId;
    public int checkStatus;
    public long loadDataTime;
    public long beforeLoadDataTime;
    public long checkDataTime;
    public long loadAndCheckDataTime;
    public long costTime;
    public List<String> ids;
    public int count;
    public long cacheValidTime;
    public long size;
    public String url;
    public long creativeId;
    public int materialType;
    public int totalCount;
    public List<String> creativeIds;
    public List<String> preloadIds;
    public List<Integer> materialTypes;
    public int updateType;
    public int clearCount;
    public int clearImageCount;
    public int clearVideoCount;
    public int requestType;
    public int loadType;
    public long posId;
    public int viewSource;
    public List<Integer> elementTypes;
    public String interactiveStyle;
    public String interactivityDefaultStyle;
    public long showEndTime;
    public boolean isRotateComposeTimeout;
    public long tkDefaultTimeout;
    public int soSource;
    public long soLoadTime;
    public int offlineSource;
    public long offlineLoadTime;
    public long tkFileLoadTime;
    public long tkInitTime;
    public long tkRenderTime;
    public long nativeLoadTime;
    public boolean isWebTimeout;
    public long webLoadTime;
    public String templateId;
    public int templateVersionCode;
    public long tkTotalTime;
    public int actionType;
    public int callbackType;
    public long tkRenderType;
    public long loadProcessType;
    public boolean rootVisible;
    public boolean parentVisible;
    public long addLoadTime;
    public int buriedPointOptimizeType;
    public long visibleCheckDelayTime;
    public long requestLoadTime;
    public int showType;
    public long showDurationMs;
    public boolean hasUnbind;

    public SplashMonitorInfo setStatus(int status) {
        this.status = status;
        return this;
    }
}
