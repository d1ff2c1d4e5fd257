// Stand-in for the event-log library's settings source: the switches, loopers, executors and cipher the app hands in.
package com.bytedance.sdk.component.event.api;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.component.event.api.extension.EventExtension;
import com.bytedance.sdk.component.event.core.UploadPolicy;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public interface CacheCipher {
    boolean isCipherEnabled();

    boolean isTestEnabled();

    boolean isVerboseEnabled();

    UploadPolicy getUploadPolicy();

    EventMonitor getEventMonitor();

    boolean isDebugEnabled();

    Looper getWorkLooper();

    boolean isMonitorEnabled();

    int getUploadMode();

    CacheItem createItem(JSONObject json);

    void mergeParams(JSONObject json, JSONObject extra);

    Executor getReportExecutor();

    EventExtension getEventExtension();

    boolean isNetworkAvailable(Context context);

    Executor getIoExecutor();

    boolean isMultiProcess();

    String decode(String value);

    String getChannel();

    String encode(String value);

    String getVersionName();
}
