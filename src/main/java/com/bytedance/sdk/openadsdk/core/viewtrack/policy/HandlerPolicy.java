/*
 * Tracking policy that runs on a shared handler thread. scheduleTrack picks the last report or
 * check time by state type and, once the configured interval has passed, opens a storage record
 * and posts message 1. Message 1 starts an asynchronous load and posts message 2 as a timeout
 * after the configured delay. Whichever finishes first writes state 1 or state 3 back to the
 * manager. A completed load also clears pending messages, so the timeout does not fire.
 */
package com.bytedance.sdk.openadsdk.core.viewtrack.policy;

import android.os.Message;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.SafeHandler;
import com.bytedance.sdk.component.utils.StorageHelper;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.viewtrack.ViewTrackManager;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class HandlerPolicy extends BasePolicy implements SafeHandler.MessageCallback {

    public final SafeHandler handler;

    public StorageHelper cache;

    public HandlerPolicy() {
        // Messages are handled on the looper from ThreadUtils, not on the caller's thread.
        this.handler = new SafeHandler(ThreadUtils.getHandlerThread().getLooper(), this);
    }

    private StorageHelper ensureCache() {
        StorageHelper ch = new StorageHelper(SdkContext.getContext(),
                1,
                SdkSettings2.getInstance().isEnabled());
        // When the record is unset, state 0 is saved with the current report time, the entry is
        // removed and null is returned, so message 1 then does nothing.
        boolean reported = ch.getBoolean(0);
        LogUtils.debug(StringHelper.getString(""), StringHelper.getString("")
                .concat(String.valueOf(reported)));
        if (!reported) {
            saveState(0, System.currentTimeMillis(), 0);
            ch.remove(0);
            return null;
        }
        return ch;
    }

    public static SafeHandler getHandler(HandlerPolicy hc) {
        return hc.handler;
    }

    public static StorageHelper getCacheOf(HandlerPolicy hc) {
        return hc.cache;
    }

    private void scheduleIfExpired(JSONObject config, long referenceTime, long intervalMillis) {
        // For example, with an interval of 60000 and a reference time 90000 ms ago, the check
        // passes. An interval of -1 lets any elapsed time pass.
        if (System.currentTimeMillis() - referenceTime > intervalMillis) {
            this.cache = ensureCache();
            // Clears any earlier messages, including a pending timeout, before posting a fresh
            // start.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 若缓存信息为空则不执行任何操作
                if (cache == null) return;
                cache.load(new StorageHelper.StoreCallback() {
                    @Override
                    public void onLoaded() {
                        // The load finished: state 1 is saved with a new report time, and the
                        // check time is reset to 0.
                        saveState(1, System.currentTimeMillis(), 0);
                        if (getHandler(HandlerPolicy.this) != null) {
                            getHandler(HandlerPolicy.this).removeCallbacksAndMessages(null);
                        }
                        if (getCacheOf(HandlerPolicy.this) != null) {
                            getCacheOf(HandlerPolicy.this).remove(0);
                        }
                    }
                });
                JSONObject settings = SdkContext.getSettings().getSettingsJson();
                // This is the timeout for the load; the load callback removes it if the load
                // completes first.
                handler.sendEmptyMessageDelayed(2, getDefaultDelay(settings));
                break;
            // On the timeout path, the record is removed and state 3 is saved with the check time
            // set to now and the report time reset to 0.
            case 2:
                // 超时：删除记录
                if (cache != null) cache.remove(0);
                // 保存状态记录
                saveState(3, 0, System.currentTimeMillis());
                break;
        }
    }

    public void scheduleTrack(JSONObject config, int type) {
        int intervalMillis = getIntervalMillis(type);
        // States outside 0 to 3 schedule nothing.
        if (isPrimaryType(type)) {
            long lastReportTime = ViewTrackManager.getInstance().getLastReportTime();
            scheduleIfExpired(config, lastReportTime, intervalMillis);
            return;
        }
        if (isSecondaryType(type)) {
            long lastCheckTime = ViewTrackManager.getInstance().getLastCheckTime();
            scheduleIfExpired(config, lastCheckTime, intervalMillis);
        }
    }
}
