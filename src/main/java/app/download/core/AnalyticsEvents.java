/*
 * Sends analytics events through MobclickAgent.onEvent, each with an event id and a label made by
 * joining the given values with a separator. Every public method goes through send and differs
 * only in its fixed event id and the values it passes. Nothing is sent when Utils.getApp() returns
 * no context. The methods report ad load, show, click, close and failure stages per slot, plus a
 * few events with no slot.
 */
package app.download.core;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

public final class AnalyticsEvents {

    /**
     * Private constructor, because the class offers only static methods.
     */
    private AnalyticsEvents() {
    }

    /**
     * Values are joined in argument order. The separator is added only once the label is
     * non-empty, so values ("", "b") give just "b", and a null value is appended as the text
     * "null".
     */
    private static void send(String eventId, String... values) {
        Context context = Utils.getApp();
        // Without an application context the event is dropped, not queued.
        if (context == null) {
            return;
        }
        StringBuilder label = new StringBuilder();
        for (String value : values) {
            if (label.length() > 0) {
                label.append(StringHelper.getString(""));
            }
            label.append(value);
        }
        MobclickAgent.onEvent(context, eventId, label.toString());
    }

    /**
     * Both noOp and trace do nothing and send no event.
     */
    public static void noOp() {
    }

    public static void trace() {
    }

    /**
     * Unlike the four-argument overload, this one uses a fixed event id and sends the given event
     * only as the label.
     */
    public static void reportEvent(String event) {
        send(StringHelper.getString(""), event);
    }

    /**
     * Here the caller's event is the event id itself, and the label joins slot, source and extra
     * in that order.
     */
    public static void reportEvent(String event, String slot, String source, String extra) {
        send(event, slot, source, extra);
    }

    /**
     * Behaves exactly like the four-argument reportEvent.
     */
    public static void reportSourceEvent(String event, String slot, String source, String extra) {
        send(event, slot, source, extra);
    }

    /**
     * These methods pass no values to send, so their label is empty.
     */
    public static void onCursorChanged() {
        send(StringHelper.getString(""));
    }

    public static void onPositionMismatch() {
        send(StringHelper.getString(""));
    }

    public static void reportNoFill() {
        send(StringHelper.getString(""));
    }

    /**
     * The label is the slot alone.
     */
    public static void reportAdRequest(String slot) {
        send(StringHelper.getString(""), slot);
    }

    public static void reportEventB(String slot) {
        send(StringHelper.getString(""), slot);
    }

    /**
     * Overloaded further down with a detail value, which then follows the slot in the label.
     */
    public static void reportLoadStart(String slot) {
        send(StringHelper.getString(""), slot);
    }

    public static void reportSlotRequest(String slot) {
        send(StringHelper.getString(""), slot);
    }

    /**
     * From here on each method sends its own fixed event id with a label of slot, separator and
     * detail. A null detail still gets the separator when the slot is non-empty, so the label ends
     * in "null".
     */
    public static void reportAdCached(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportAdClicked(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportAdClosed(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportAdFailed(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportAdLoadFailed(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportAdLoaded(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportAdShown(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportCachedAdUsed(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportChannelException(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportClick(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportClose(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportConfigError(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportError(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventA(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventC2(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventD(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventD2(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventE(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventF(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventI2(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventJ2(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventK(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventL2(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventN(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventO(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventO2(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventQ(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventT(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventU(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportEventW(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportFailure(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportLoadError(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportLoadFail(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportLoadFailed(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportLoadFailure(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    /**
     * This overload adds detail after the slot, while the one-argument form above sends only the
     * slot.
     */
    public static void reportLoadStart(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportLoadSuccess(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportLoaded(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportNativeAdExpired(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportPlatformFailure(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportRequest(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportShow(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportShowEnd(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportSkip(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportSlotFailed(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportSourceRequest(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportSourceSkip(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportVideoInit(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportVideoReady(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportVideoStart(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }

    public static void reportWrappedAdExpired(String slot, String detail) {
        send(StringHelper.getString(""), slot, detail);
    }
}
