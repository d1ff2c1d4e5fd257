/*
 * Keeps one process-wide queue of failed ad log requests waiting to be resent, with limits read
 * once from a JSON retry config. addOrRetry admits a task after checking the enabled and
 * commercial-only settings and the per-task retry limit, and evicts the oldest entry when the
 * queue is full. pollRetry removes the head and drops it if it is older than the expiry; otherwise
 * it increments the task's retry count and returns it. postFlush schedules
 * AdLogSender.flushRetryQueue on the UI thread when work is queued. Each step reports a status
 * event through AdLogReporter with the current queue size.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.ParserFactory;
import com.kwad.sdk.core.adlog.model.AdLogDetail;
import com.kwad.sdk.core.adlog.AdLogSender;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ScheduledTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RetryQueue {

    /**
     * CopyOnWriteArrayList lets size checks and reads run without a lock, while adds and head
     * removals are serialized by the synchronized helpers below.
     */
    public final List<RetryTask> retryList = new CopyOnWriteArrayList<>();

    /**
     * The config is parsed once, when the singleton is created, so later config changes are not
     * picked up here. A null result makes isDisabled true, which turns addOrRetry and postFlush
     * into no-ops.
     */
    public final AdLogExtraInfo config = JsonUtils.parse(
            ServiceProvider.get(ConfigService.class).getRetryConfigJson(), new ParserFactory<AdLogExtraInfo>() {
                @Override
                public AdLogExtraInfo newInstance() {
                    return new AdLogExtraInfo();
                }
            });

    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    private boolean shouldFilterNonCommercial() {
        return config != null && config.commercialOnly;
    }

    public static RetryQueue getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Only adType 1 or 2 counts. A null info counts as non-commercial, so it is rejected when
     * commercialOnly is set.
     */
    public static boolean isCommercialType(AdLogInfo adLogInfo) {
        if (adLogInfo == null) return false;
        final int adType = adLogInfo.adType;
        return adType == 1 || adType == 2;
    }

    private synchronized void enqueue(RetryTask retryTask) {
        this.retryList.add(retryTask);
    }

    /**
     * Synchronized so the emptiness check and remove(0) happen together. Without it, two pollers
     * could both pass the check on a one-element list, and the second remove(0) would throw
     * IndexOutOfBoundsException.
     */
    @Nullable
    private synchronized RetryTask removeFirstTask() {
        if (CollectionUtils.isEmpty(this.retryList)) {
            return null;
        }
        return this.retryList.remove(0);
    }

    /**
     * 在主线程触发待重发任务的发送
     */
    public final void postFlush() {
        try {
            if (isDisabled()) {
                return;
            }
            if (CollectionUtils.isEmpty(this.retryList)) {
                return;
            }
            // Posting the flush, rather than running it inline, makes it run on the UI thread
            // whatever thread called postFlush.
            IoUtils.runOnUiThread(new ScheduledTask() {
                @Override
                public void doTask() {
                    AdLogSender.flushRetryQueue();
                }
            });
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }

    /**
     * 取出一个待重发的任务，超过有效期则丢弃
     *
     * @return 待重发的任务，没有则返回 null
     */
    @Nullable
    public final RetryTask pollRetry() {
        RetryTask retryTask = removeFirstTask();
        if (retryTask == null)
            return null;
        // This is reported before the expiry check, so every poll of a non-empty queue produces a
        // status-4 event; the queue size here already excludes the removed task.
        AdLogReporter.reportRetryAbort(retryTask, this.config, this.retryList.size());
        long resultTime = System.currentTimeMillis() - retryTask.createTime;
        // 超过有效期，不再重发
        if (resultTime > this.config.expireSeconds * 1000L) {
            AdLogReporter.reportRetryFail(retryTask, this.config, this.retryList.size(), resultTime);
            Logger2.i(StringHelper.getString(""), StringHelper.getString("") + resultTime + StringHelper.getString("") + retryTask);
            return null;
        }

        // The count rises on each successful poll, so a task re-added through addOrRetry after
        // three polls carries retryCount 3 into the retry-limit check.
        retryTask.retryCount++;
        AdLogReporter.reportRetryTimeout(retryTask, this.config, this.retryList.size(), resultTime);
        Logger2.i(StringHelper.getString(""), StringHelper.getString("") + retryTask);
        return retryTask;
    }

    /**
     * 添加一个待重发的任务
     */
    public final void addOrRetry(@Nullable RetryTask inputTask, String url, JSONObject params, AdLogInfo adLogInfo, int sceneType, String message) {
        try {
            if (isDisabled()) {
                return;
            }

            if (shouldFilterNonCommercial() && !isCommercialType(adLogInfo)) {
                return;
            }

            // A given inputTask is reused as it is. Its URL, params and creation time are kept, so
            // its age keeps counting from the first failure.
            RetryTask retryTask = inputTask;
            if (retryTask == null) {
                if (adLogInfo != null) {
                    // Sets retryFlag to 1 on the detail, creating one if missing, and stores the
                    // serialized AdLogInfo in params, so the resent request carries the retry
                    // mark.
                    AdLogDetail adLogDetail = adLogInfo.getDetail() == null ? new AdLogDetail() : adLogInfo.getDetail();
                    adLogDetail.retryFlag = 1;
                    adLogInfo.setDetail(adLogDetail);
                    JsonUtils.putValue(params, StringHelper.getString(""), adLogInfo.toJson().toString());
                }
                retryTask = RetryTask.create().setUrl(url).setParams(params).setAdLogInfo(adLogInfo).setCreateTime(System.currentTimeMillis());
            }
            retryTask.setSceneType(sceneType).setMessage(message);
            AdLogReporter.reportRetryStart(retryTask, this.config, this.retryList.size());
            // Example: with maxRetryCount 3, a task whose retryCount has reached 3 is dropped here
            // instead of queued. A fresh task starts at 0 and passes unless the limit is 0.
            if (retryTask.retryCount >= config.maxRetryCount) {
                AdLogReporter.reportRetryDrop(retryTask, this.config, this.retryList.size());
                Logger2.i(StringHelper.getString(""), StringHelper.getString("") + retryTask.retryCount + StringHelper.getString("") + retryTask);
                return;
            }
            // Example: with maxQueueSize 50 and 50 tasks queued, the oldest is removed (size 49)
            // and reported as overflow, then the new task brings the size back to 50.
            if (this.retryList.size() >= this.config.maxQueueSize) {
                RetryTask overflowTask = removeFirstTask();
                Logger2.i(StringHelper.getString(""), StringHelper.getString("") + this.retryList.size() +
                        StringHelper.getString("") + overflowTask);
                AdLogReporter.reportRetryOverflow(overflowTask, this.config, this.retryList.size());
            }

            enqueue(retryTask);

            Logger2.i(StringHelper.getString(""), StringHelper.getString("") + this.retryList.size() +
                    StringHelper.getString("") + retryTask);

            AdLogReporter.reportRetryEnd(retryTask, this.config, this.retryList.size());
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The JVM creates INSTANCE on first access to this holder class, which yields one shared queue
     * without explicit locking.
     */
    public static final class InstanceHolder {
        public static final RetryQueue INSTANCE = new RetryQueue();

        public static RetryQueue get() {
            return INSTANCE;
        }
    }
}
