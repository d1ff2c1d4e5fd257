/*
 * Runs a one-time init report for one key through a TaskHandle obtained from AdapterRegistry.
 * report, reportNow and reportOnce all go through reportIfNeeded, which may skip the call, and
 * then reportInternal. reportInternal validates with the subclass's checkError, builds the map
 * with buildParams, adds the key and two SdkConfig flags, and hands the map to sendRequest.
 * Outcomes are stored with MediationManager.putInitResult as a pair of a success flag and a
 * message. Every call on the same instance shares the reported flag, the reportedKeys set and the
 * listener field.
 */
package com.bytedance.msdk.an.report;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.common.AdLoadParams;
import com.bytedance.msdk.ads.report.AdapterRegistry;
import com.bytedance.msdk.ads.report.MediationManager;
import com.bytedance.msdk.config2.TaskHandle;
import com.bytedance.msdk.adapter.config2.TaskListener;
import com.bytedance.msdk.config3.SdkConfig;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.adinfo.AdBidInfo;
import com.bytedance.msdk.stats.CacheStats;
import com.bytedance.msdk.stats.ThreadRunner;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.UiStringHelper;
import app.download.core.StringHelper;

public abstract class ReportTask {
    /**
     * Keys whose init duration has already been sent to CacheStats. The set belongs to one
     * instance, so another instance with the same key records the duration again.
     */
    public final Set<String> reportedKeys = new CopyOnWriteArraySet<>();
    public final AtomicBoolean reported
            = new AtomicBoolean(false);
    public TaskListener listener;

    /**
     * Every failure is caught below and recorded as a false result, including the exceptions
     * thrown here for a validation error, a null map or a missing loader. The reported flag stays
     * unset in that case, so a later call can retry.
     */
    private synchronized void reportInternal(AdLoadParams loadParams) {
        try {
            if (isReported()) return;
            String error = checkError();
            if (!TextUtils.isEmpty(error)) {
                throw new Exception(StringHelper.getString("") + error);
            }

            Map<String, Object> params = buildParams();
            if (params == null) {
                throw new Exception(StringHelper.getString(""));
            }

            // This writes into the map returned by buildParams, so subclasses must return a
            // mutable map.
            params.put(StringHelper.getString(""), getKey());
            params.put(StringHelper.getString(""), SdkConfig.getInstance().getBidFlag());
            params.put(StringHelper.getString(""), SdkConfig.getInstance().getLoadFlag());
            TaskHandle loader = AdapterRegistry.getInstance().getLoaderWithConfig(getKey(), loadParams);
            if (loader == null) {
                throw new Exception(StringHelper.getString(""));
            }

            sendRequest(loader, params);
            // The flag is set once init returns, before either callback may run. A later onError
            // does not clear it, so reportOnce will not retry after an asynchronous failure.
            markReported();
        }catch (Throwable e){
            LogUtils.d(e);
            MediationManager.putInitResult(getKey(), new Pair(Boolean.FALSE, e.toString()));
        }
    }

    private synchronized void sendRequest(TaskHandle loader, Map<String, Object> params) {
            final long startTime = SystemClock.elapsedRealtime();
            Logger2.logVerbose(
                    StringHelper.getString(""),
                    StringHelper.getString("") + getKey());
            // The callbacks read the listener field when they fire, so a report call that replaces
            // the listener in the meantime redirects them.
            loader.init(AdManager.getContext(), params, new TaskListener() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }

                    if (TextUtils.equals(getKey(), StringHelper.getString(""))) {
                        ThreadRunner.run();
                    }
                    final long duration = SystemClock.elapsedRealtime() - startTime;
                    Logger2.logVerbose(
                            StringHelper.getString(""),
                            StringHelper.getString("") + getKey()
                                    + StringHelper.getString("")
                                    + duration
                    );
                    // 每个key只记录一次耗时
                    if (!reportedKeys.contains(getKey())) {
                        reportedKeys.add(getKey());
                        CacheStats.recordDuration(getKey(), duration);
                    }

                    MediationManager.putInitResult(getKey(), new Pair(true, ""));
                }

                @Override
                public void onError(@NonNull AdError2 error) {
                    if (listener != null){
                        listener.onError(error);
                    }
                    // The message is built from a StringHelper prefix, then error.code appended by
                    // UiStringHelper, then error.message.
                    if (error != null) {
                        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
                        UiStringHelper.appendIntAndDecodedTail(builder, error.code, "");
                        MediationManager.putInitResult(getKey(), new Pair(false,
                                builder.append(error.message).toString()));
                    }
                }
            });
    }

    private void reportIfNeeded(AdLoadParams loadParams){
        AdBidInfo config = AdManager.getInstance().getBidInfo(getKey());
        // 没有加载参数和配置时，只有两个特定key仍然上报
        if(loadParams==null) {
            // For example, reportNow passes null, so a key with no bid info is reported only when
            // it is one of the two keys compared below; any non-null loadParams goes straight to
            // reportInternal.
            if(config==null){
                if(!StringHelper.getString("").equals(getKey())
                    && !StringHelper.getString("").equals(getKey()))
                    return;
            }
        }
        reportInternal(loadParams);
    }

    public  void reportNow() {
        reportIfNeeded((AdLoadParams)null);
    }

    public abstract String checkError();

    public final synchronized void markReported() {
        reported.set(true);
    }

    public abstract Map<String, Object> buildParams();

    public  void report(AdLoadParams loadParams){
        reportIfNeeded(loadParams);
    }

    public  void report(AdLoadParams loadParams, TaskListener listener) {
        this.listener = listener;
        reportIfNeeded(loadParams);
    }

    /**
     * The instance lock is held through reportInternal, which checks isReported again under the
     * same lock. A second caller waiting on the lock therefore returns as soon as the first call
     * has reached markReported.
     */
    public synchronized void reportOnce() {
        if (!isReported()) {
            reportNow();
        }
    }

    public AdBidInfo getConfig(){
        AdBidInfo config =  AdManager.getInstance().getBidInfo(getKey());
        return config;
    }
    public abstract String getKey();

    public final synchronized boolean isReported() {
        return reported.get();
    }
}
