// Stand-in for the ad SDK's plug-in request: which plug-in, where its file comes from, its state, retries and listener
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.model.PluginVersion;
import com.kwad.library.solder.lib.model.RemotePluginConfig;

import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class PluginEvent<P extends PluginInfo> {
    protected String id;
    protected String version;
    protected String fileMd5;
    protected String downloadUrl;
    protected String assetPath;
    protected boolean clearBeforeUpdate;
    protected RemotePluginConfig remoteConfig;
    protected List<PluginVersion> localVersions;

    private volatile int state;
    private volatile boolean canceled;
    private PluginError error;
    private PluginHost host;
    private String stage;
    private String pluginFilePath;
    private String downloadFilePath;
    private int downloadCount;
    private int retryCount;
    private P pluginInfo;
    private PluginListener listener;

    public abstract P createPluginInfo(String path);

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public boolean isFromAsset() {
        return assetPath != null;
    }

    public boolean isClearBeforeUpdate() {
        return clearBeforeUpdate;
    }

    public RemotePluginConfig getRemoteConfig() {
        return remoteConfig;
    }

    public List<PluginVersion> getLocalVersions() {
        return localVersions;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PluginError getError() {
        return error;
    }

    public void setError(PluginError error) {
        this.error = error;
    }

    public PluginHost getHost() {
        return host;
    }

    public void setHost(PluginHost host) {
        this.host = host;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    public String getPluginFilePath() {
        return pluginFilePath;
    }

    public void setPluginFilePath(String pluginFilePath) {
        this.pluginFilePath = pluginFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public P getPluginInfo() {
        return pluginInfo;
    }

    public void setPluginInfo(P pluginInfo) {
        this.pluginInfo = pluginInfo;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean shouldRetry() {
        if (canceled || retryCount <= 0) {
            return false;
        }
        retryCount--;
        downloadCount++;
        return true;
    }

    public PluginListener getListener() {
        return listener;
    }

    public void setListener(PluginListener listener) {
        this.listener = listener;
    }
}
