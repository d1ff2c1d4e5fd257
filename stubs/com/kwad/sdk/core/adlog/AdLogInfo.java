// Stand-in for the ad SDK's ad log reporter: there is no ad server here, so each event is written to the log only
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class AdLogInfo {
    private static final String TAG = "AdLogInfo";

    private AdLogInfo() {
    }

    public static void reportShow(AdTemplate adTemplate, int itemType, JSONObject extData) {
        reportEvent(adTemplate, 1, extData);
    }

    public static void reportEvent(AdTemplate adTemplate, int actionType, JSONObject extData) {
        Logger2.d(TAG, "event " + actionType + (extData == null ? "" : " " + extData));
    }

    public static void reportAdEvent(AdTemplate adTemplate, int actionType, JSONObject extData) {
        reportEvent(adTemplate, actionType, extData);
    }

    public static void reportAdEvent(AdTemplate adTemplate, String event, int value, JSONObject extData) {
        Logger2.d(TAG, "event " + event + " " + value + (extData == null ? "" : " " + extData));
    }

    public static void reportAdAction(AdTemplate adTemplate, String event, int value) {
        reportAdEvent(adTemplate, event, value, null);
    }

    public static void reportRewardVerify(AdTemplate adTemplate, boolean neoScan) {
        Logger2.d(TAG, "reward verified" + (neoScan ? " (scan page)" : ""));
    }

    public static void reportSmallAppFail(AdTemplate adTemplate, int reason) {
        Logger2.d(TAG, "mini-program jump failed " + reason);
    }

    public static void reportAction(AdTemplate adTemplate, int actionType) {
        reportEvent(adTemplate, actionType, null);
    }

    public static void reportTipsClose(AdTemplate adTemplate) {
        Logger2.d(TAG, "download tips closed");
    }

    public static void reportDialogShow(AdTemplate adTemplate, JSONObject extData) {
        Logger2.d(TAG, "dialog shown" + (extData == null ? "" : " " + extData));
    }

    public static void reportDialogHide(AdTemplate adTemplate, JSONObject extData) {
        Logger2.d(TAG, "dialog hidden" + (extData == null ? "" : " " + extData));
    }

    public static void reportAppOpen(AdTemplate adTemplate, int byPackage, int scene) {
        Logger2.d(TAG, "app opened " + byPackage + " " + scene);
    }

    public static void reportSkip(AdTemplate adTemplate, JSONObject extData) {
        Logger2.d(TAG, "skipped" + (extData == null ? "" : " " + extData));
    }

    public static void reportWithBuilder(AdTemplate adTemplate, JSONObject extData, com.kwad.sdk.core.adlog.info.AdLogBuilder builder) {
        Logger2.d(TAG, "event" + (extData == null ? "" : " " + extData));
    }
}
