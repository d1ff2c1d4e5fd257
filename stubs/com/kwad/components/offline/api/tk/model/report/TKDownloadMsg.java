// Stand-in for the ad SDK's report of a script-card plug-in download and load: its timings and state, as JSON
package com.kwad.components.offline.api.tk.model.report;

import org.json.JSONException;
import org.json.JSONObject;

public class TKDownloadMsg {
    public int downloadState;
    public long offlineLoadTime;
    public long soLoadTime;
    public long initSdkTimeConsuming;
    public int threadPoolCoreSize;
    public int offlineSource;
    public int soSource;
    public int retryCount;
    public long downloadTime;
    public String errorReason;

    public TKDownloadMsg setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public TKDownloadMsg setOfflineLoadTime(long offlineLoadTime) {
        this.offlineLoadTime = offlineLoadTime;
        return this;
    }

    public TKDownloadMsg setSoLoadTime(long soLoadTime) {
        this.soLoadTime = soLoadTime;
        return this;
    }

    public TKDownloadMsg setInitSdkTimeConsuming(long initSdkTimeConsuming) {
        this.initSdkTimeConsuming = initSdkTimeConsuming;
        return this;
    }

    public TKDownloadMsg setThreadPoolCoreSize(int threadPoolCoreSize) {
        this.threadPoolCoreSize = threadPoolCoreSize;
        return this;
    }

    public TKDownloadMsg setOfflineSource(int offlineSource) {
        this.offlineSource = offlineSource;
        return this;
    }

    public TKDownloadMsg setSoSource(int soSource) {
        this.soSource = soSource;
        return this;
    }

    public TKDownloadMsg setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public TKDownloadMsg setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
        return this;
    }

    public TKDownloadMsg setErrorReason(String errorReason) {
        this.errorReason = errorReason;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("download_state", downloadState);
            json.put("offline_load_time", offlineLoadTime);
            json.put("so_load_time", soLoadTime);
            json.put("init_sdk_time", initSdkTimeConsuming);
            json.put("thread_pool_core_size", threadPoolCoreSize);
            json.put("offline_source", offlineSource);
            json.put("so_source", soSource);
            json.put("retry_count", retryCount);
            json.put("download_time", downloadTime);
            json.putOpt("error_reason", errorReason);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
