/*
 * One link of an event-handler chain that tries to open live content for an ad through LiveHelper.
 * handle makes a tagged attempt with the source type and extras, then a plain one with only the
 * code and request ids, and passes the event to mNext only when both fail. mSourceType is
 * refreshed from adInfo after each tagged attempt, so a value from setSourceType affects a single
 * handle call.
 */
package com.bytedance.sdk.openadsdk.core.tt.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.interaction.handler.chain.EventHandler;
import com.bytedance.sdk.openadsdk.core.live.LiveHelper;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class ChainedEventHandler implements EventHandler {
    public AdInfo adInfo;
    public Context context;
    public String mCodeId;
    public Map<String, Object> mExtras;
    public EventHandler mNext;
    public String mRequestId;
    public int mSourceType;
    public View view;

    public ChainedEventHandler(AdInfo ad, Context context, String codeId, String requestId) {
        this.adInfo = ad;
        this.context = context;
        this.mCodeId = codeId;
        this.mRequestId = requestId;
        refreshSourceType();
    }

    private boolean reportEvent() {
        // Source types below 2, including -1 for a missing ad, skip this attempt without calling
        // LiveHelper.
        if (this.mSourceType < 2) {
            return false;
        }
        HashMap<String, Object> event = new HashMap<>(2);
        if (isRetryCode(this.mSourceType)) {
            event.put(StringHelper.getString(""), this.mSourceType);
        }
        event.put(StringHelper.getString(""), this.mCodeId);
        if (this.mRequestId != null) {
            event.put(StringHelper.getString(""), this.mRequestId);
        }
        // Created lazily so that fillExtras and the bonus below have a map to write into; the map
        // stays on the handler across calls.
        if (this.mExtras == null) {
            this.mExtras = new HashMap<>();
        }
        LiveHelper.getInstance().fillExtras(this.view, this.adInfo.getLiveInfo(), event, this.mExtras);
        int code = LiveHelper.getInstance().open(this.context, this.adInfo, event);
        // The low byte is the result code, the second byte an extra value
        int result = code & 255;
        int bonus = (code & 65280) >> 8;
        if (bonus > 0) {
            this.mExtras.put(StringHelper.getString(""), bonus);
        }
        return result == 0;
    }

    public static boolean isRetryCode(int code) {
        switch (code) {
            case 101:
            case 102:
            case 103:
            case 104:
                return true;
            default:
                return false;
        }
    }

    private void refreshSourceType() {
        this.mSourceType = this.adInfo != null ? this.adInfo.getSourceType() : -1;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public boolean handle(Map<String, Object> event) {
        boolean rewardVideo = reportEvent();
        refreshSourceType();
        if (rewardVideo) {
            return true;
        }
        // The fallback carries no source type or extras, and it adds the request id only when the
        // id is non-empty, whereas the tagged attempt accepted any non-null id.
        HashMap<String, Object> event2 = new HashMap<>(2);
        event2.put(StringHelper.getString(""), this.mCodeId);
        if (!TextUtils.isEmpty(this.mRequestId)) {
            event2.put(StringHelper.getString(""), this.mRequestId);
        }
        int retCode = LiveHelper.getInstance().open(this.context, this.adInfo, event2) & 255;
        if (retCode == 0) {
            return true;
        }
        // The original event, not either map built here, goes to the next handler; with no next
        // handler the chain ends with false.
        EventHandler next = this.mNext;
        return next != null && next.handle(event);
    }

    public void setSourceType(int currentSourceType) {
        this.mSourceType = currentSourceType;
    }

    public void setExtras(Map<String, Object> extras) {
        this.mExtras = extras;
    }
}
