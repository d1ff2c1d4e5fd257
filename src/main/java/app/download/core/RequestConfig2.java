/*
 * Mutable DownloadExtra whose public fields back the interface getters and setters. Callers such
 * as createConfig set the fields directly.
 */
package app.download.core;

import org.json.JSONObject;

public class RequestConfig2 implements DownloadExtra {

    public int mode;
    public int actionType;
    public boolean autoStart;
    public boolean silent;
    public boolean deferred;
    public int retries;
    public boolean hidden;
    /**
     * These five flags default to true; the other primitives start at false or 0, and the object
     * fields start at null.
     */
    public boolean notifyEnabled = true;
    public boolean retryEnabled = true;
    public boolean cacheEnabled = true;
    public boolean reportEnabled = true;
    public boolean enabled = true;
    public boolean showProgress;
    public boolean showDialog;
    public MapTransform policy = null;
    public JSONObject extras;
    public Object payload;

    @Override
    public boolean isAutoStart() {
        return autoStart;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    @Override
    public void setActionType(int status) {
        this.actionType = status;
    }

    @Override
    public int getActionType() {
        return actionType;
    }

    @Override
    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    @Override
    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    @Override
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public boolean isSilent() {
        return silent;
    }

    /**
     * Exposes a fresh instance for callers to fill field by field; there is no build step.
     */
    public static final class Builder {
        public RequestConfig2 instance = new RequestConfig2();
    }
}
