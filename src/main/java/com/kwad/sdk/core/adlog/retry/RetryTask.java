/*
 * Mutable record of one ad log request waiting to be resent, filled through chained setters that
 * each return the same object. RetryQueue sets the URL, params, log info and creation time when it
 * first queues a request, and it updates the scene type and message on every add. retryCount
 * starts at 0 and is raised only by RetryQueue.pollRetry.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import com.kwad.sdk.core.adlog.info.AdLogInfo;

public final class RetryTask {
    /**
     * 创建时间
     */
    public long createTime;

    /**
     * Holds milliseconds from System.currentTimeMillis; RetryQueue.pollRetry subtracts it from the
     * current time to decide expiry.
     */
    public RetryTask setCreateTime(final long l) {
        this.createTime = l;
        return this;
    }

    /**
     * url
     */
    public String url;

    public RetryTask setUrl(final String s) {
        this.url = s;
        return this;
    }

    /**
     * 消息
     */
    public String message;

    public RetryTask setMessage(final String s) {
        this.message = s;
        return this;
    }

    /**
     * 上报参数
     */
    public JSONObject params;

    public RetryTask setParams(final JSONObject jsonObject) {
        this.params = jsonObject;
        return this;
    }

    public AdLogInfo adLogInfo;

    public RetryTask setAdLogInfo(final AdLogInfo adLogInfo) {
        this.adLogInfo = adLogInfo;
        return this;
    }

    /**
     * 重发次数
     */
    public int retryCount = 0;

    /**
     * 来源
     */
    public int sceneType;

    public RetryTask setSceneType(final int i) {
        this.sceneType = i;
        return this;
    }

    public static RetryTask create() {
        return new RetryTask();
    }

    @NonNull
    @Override
    public String toString() {
        // Dereferences adLogInfo, so adLogInfo must be set before the task is printed. The text
        // lists the ad type, retry count, scene type and message, then closes with a brace.
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(sb, this.adLogInfo.adType, "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.retryCount, "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.sceneType, "");
        sb.append(this.message);
        sb.append('}');
        return sb.toString();
    }
}
