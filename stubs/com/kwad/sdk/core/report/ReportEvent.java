// Stand-in for the ad SDK's model ReportEvent: fields its parsers read and write
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.scene.URLPackage;
import org.json.JSONArray;
import org.json.JSONObject;

public class ReportEvent extends JsonParsable {
    public int playerStatus;

    public ReportEvent() {
    }

    public ReportEvent(long actionType) {
        this.actionType = actionType;
    }

    public long timestamp;
    public String sessionId;
    public long sessionSeq;
    public long eventSeq;
    public long actionType;
    public String actionData;
    public long llsid;
    public JSONObject extraInfo;
    public JSONObject adExtraInfo;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long relativePosition;
    public long videoDuration;
    public long playedDuration;
    public long playDuration;
    public long blockDuration;
    public long intervalDuration;
    public long totalIntervalDuration;
    public long stayDuration;
    public long blockCount;
    public int contentSourceType;
    public int pageSource;
    public String entryPageSource;
    public URLPackage urlPackage;
    public URLPackage sourceUrlPackage;
    public long enterTime;
    public String pageName;
    public JSONArray itemList;
    public JSONArray tagList;
    public ReportEvent.ReportExtra reportExtra;
    public int actionSource;
    public int itemType;
    public int resultType;
    public int adStyle;
    public int requestType;
    public String requestInfo;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String creativeInfo;
    public JSONObject clientExtra;
    public JSONArray downloadInfoList;
    public long downloadDuration;
    public int pageType;
    public int downloadStatus;
    public int installStatus;
    public int retryCount;
    public JSONArray eventList;
    public boolean cached;
    public String materialUrl;
    public int loadStatus;
    public long clickTime;
    public long closeTime;
    public int closeType;
    public String closeReason;
    public long loadStartTime;
    public long loadEndTime;
    public long renderStartTime;
    public long renderEndTime;
    public String renderInfo;
    public String componentName;
    public long componentLoadTime;
    public long componentRenderTime;
    public int componentState;
    public JSONArray componentList;
    public long componentVersion;
    public JSONArray moduleList;
    public String moduleName;
    public String moduleVersion;
    public String packageName;
    public String appName;
    public String appVersion;
    public int appVersionCode;
    public String deviceInfo;
    public String networkInfo;
    public String trace;
    public int traceLevel;
    public int traceType;
    public String sdkVersion;
    public String pluginVersion;
    public String sdkApiVersion;
    public int sdkType;
    public long sdkInitTime;
    public long sdkLoadTime;
    public long launchTime;
    public String channel;
    public String subChannel;

    public static class ReportExtra extends JsonParsable {
    }
}
