// Stand-in for the live-streaming plug-in's ad handler interface: what the host asks of the handler that opens live rooms
// for ads (state, init, checks, show and open, progress and play reports).
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.config.TypeHolder;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public interface LiveAdHandler {
    boolean isReady();

    int getStatus();

    int getType();

    String getSdkVersion();

    long getLastInitTime();

    long getDuration();

    JSONObject getExtraJson();

    void setListener(TypeHolder listener);

    void setCallback(Function<SparseArray<Object>, Object> callback);

    void requestInit();

    void refreshConfig();

    void onMessage(String sdkVersion);

    int notifyResult(LiveCallback callback, boolean success);

    boolean isValidCode(String id, int type);

    int checkAdCode(AdModel ad);

    boolean isAdValid(AdModel ad);

    int checkShowConditions(Context context, AdModel ad, Map<String, Object> extras);

    int canOpenScheme(String link);

    void onAdReceived(AdModel ad);

    void onDispatch(AdModel ad);

    int showAd(Context context, AdModel ad, Map<String, Object> extras);

    int openLive(AdModel ad, AdShowListener listener, String label);

    int handleInvalid(AdModel ad, AdShowListener listener, String link);

    void onProgress(String from, AdModel ad, long progress);

    void notifyPlayState(String state, boolean startPlay);

    void onStop();
}
