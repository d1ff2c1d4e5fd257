/*
 * Settings handed to the event-reporting component through CacheCipher. It turns encryption on and
 * turns off test, verbose, debug, monitor and multi-process modes. It picks upload mode 2 and
 * sends report and IO work to ThreadHelper's shared executor. Encoding and decoding both go
 * through CipherUtils with KeyProvider's key, so the two directions must use the same key. Upload
 * policy, event monitor, item creation and event extension all return null.
 */
package com.bytedance.msdk.report;

import android.content.Context;
import android.os.Looper;

import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.support.CipherUtils;
import com.bytedance.msdk.support.KeyProvider;
import com.bytedance.msdk.network.ThreadRunner;
import com.bytedance.sdk.component.event.api.CacheCipher;
import com.bytedance.sdk.component.event.api.CacheItem;
import com.bytedance.sdk.component.thread.handler.HandlerThreadManager;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdConfig implements CacheCipher {
    @Override
    public boolean isCipherEnabled() {
        return true;
    }

    @Override
    public boolean isTestEnabled() {
        return false;
    }

    @Override
    public boolean isVerboseEnabled() {
        return false;
    }

    @Override
    public com.bytedance.sdk.component.event.core.UploadPolicy getUploadPolicy() {
        return null;
    }

    @Override
    public com.bytedance.sdk.component.event.api.EventMonitor getEventMonitor() {
        return null;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public Looper getWorkLooper() {
        // Reporter work runs on the looper of HandlerThreadManager's timer handler, so it shares
        // that thread with anything else posted there.
        return HandlerThreadManager.getInstance().getTimerHandler().getLooper();
    }

    @Override
    public boolean isMonitorEnabled() {
        return false;
    }

    @Override
    public int getUploadMode() {
        return 2;
    }

    /**
     * Returns null for every input, so no cache items are built here.
     */
    @Override
    public CacheItem createItem(JSONObject json) {
        return null;
    }

    @Override
    public void mergeParams(JSONObject json, JSONObject extra) {
        //No-op
    }

    @Override
    public Executor getReportExecutor() {
        return ThreadHelper.getExecutor();
    }

    @Override
    public com.bytedance.sdk.component.event.api.extension.EventExtension getEventExtension() {
        return null;
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        return ThreadRunner.isNetworkAvailable(context);
    }

    @Override
    public Executor getIoExecutor() {
        return ThreadHelper.getExecutor();
    }

    @Override
    public boolean isMultiProcess() {
        return false;
    }

    /**
     * Static so code without an instance can decode; the decode override calls it.
     */
    public static String decodeValue(String encodedValue) {
        return CipherUtils.decode(encodedValue, KeyProvider.getKey());
    }

    @Override
    public String decode(String value) {
        return decodeValue(value);
    }

    @Override
    public String getChannel() {
        return StringHelper.getString("");
    }

    @Override
    public String encode(String s) {
        // Reverse of decodeValue, using the same key from KeyProvider.
        return CipherUtils.encode(s, KeyProvider.getKey());
    }

    @Override
    public String getVersionName() {
        return StringHelper.getString("");
    }
}
