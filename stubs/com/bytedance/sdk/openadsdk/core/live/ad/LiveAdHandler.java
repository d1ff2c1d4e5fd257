// Stand-in for the live-streaming plug-in's ad handler interface: what the host asks of the handler that opens live rooms
// for ads (state, init, checks, show and open, progress and play reports). The handlers here answer under two sets of
// names (the loader's and the bridge's); what a handler does not answer has the plain value of "no live room".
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
    void setCallback(Function<SparseArray<Object>, Object> callback);

    boolean isValidCode(String id, int type);

    long getDuration();

    void onDispatch(AdModel ad);

    void onProgress(String from, AdModel ad, long progress);

    void onStop();

    void setListener(TypeHolder listener);

    int notifyResult(LiveCallback callback, boolean success);

    int handleInvalid(AdModel ad, AdShowListener listener, String link);

    default boolean isReady() {
        return false;
    }

    default int getStatus() {
        return 0;
    }

    default int getType() {
        return 0;
    }

    default String getSdkVersion() {
        return null;
    }

    default long getLastInitTime() {
        return 0;
    }

    default JSONObject getExtraJson() {
        return null;
    }

    default void requestInit() {
    }

    default void refreshConfig() {
    }

    default void onMessage(String sdkVersion) {
    }

    default int checkAdCode(AdModel ad) {
        return 0;
    }

    default boolean isAdValid(AdModel ad) {
        return false;
    }

    default int checkShowConditions(Context context, AdModel ad, Map<String, Object> extras) {
        return 0;
    }

    default int canOpenScheme(String link) {
        return 0;
    }

    default void onAdReceived(AdModel ad) {
    }

    default int showAd(Context context, AdModel ad, Map<String, Object> extras) {
        return 0;
    }

    default int openLive(AdModel ad, AdShowListener listener, String label) {
        return 0;
    }

    default void notifyPlayState(String state, boolean startPlay) {
    }

    default boolean canLaunch(AdModel ad) {
        return false;
    }

    default int getAvailability() {
        return 0;
    }

    default int getState() {
        return 0;
    }

    default int queryLiveState(AdModel ad) {
        return 0;
    }

    default boolean isLiveStarted() {
        return false;
    }

    default int preload(Context context, AdModel ad, Map<String, Object> params) {
        return 0;
    }

    default int openLive(Context context, AdModel ad, Map<String, Object> params) {
        return 0;
    }

    default String getRoomId() {
        return null;
    }

    default void clear() {
    }

    default void onWindowFocus(String from, boolean focus) {
    }

    default int getRoomStatus(String roomId) {
        return 0;
    }

    default JSONObject getExtra() {
        return null;
    }
}
