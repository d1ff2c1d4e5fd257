/*
 * Deprecated ReportConfig whose getters return its public fields, with headers, brand and extras
 * fixed at null and the retry count at 0, while the token and status setters discard their input.
 * Both constructors leave every field at its default, so values appear only when code assigns the
 * public fields directly.
 */
package app.download.core;

import org.json.JSONObject;

@Deprecated
public class LegacyAdInfo implements ReportConfig {
    public String channel;
    public boolean valid;
    public String title;
    public String userId;
    public String guid;
    public String appId;
    public String deviceId;
    public String host;
    public Object target;
    public boolean online;
    public String hashCode;

    /**
     * The builder is not read; the explicit assignments match Java's defaults, giving the same
     * state as the no-argument constructor.
     */
    public LegacyAdInfo(Builder builder) {
        channel = null;
        valid = false;
        title = null;
        userId = null;
        guid = null;
        appId = null;
        deviceId = null;
        host = null;
        target = null;
        online = false;
        hashCode = null;
    }

    public LegacyAdInfo() {
    }

    @Override
    public void setToken(String s) {
    }

    @Override
    public void setStatus(int val) {
    }

    /**
     * Enabled state is taken from the valid field, false unless assigned.
     */
    @Override
    public boolean isEnabled() {
        return valid;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Always null, so callers must handle a missing headers object.
     */
    @Override
    public JSONObject getHeaders() {
        return null;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public String getBrand() {
        return null;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    @Override
    public String getHashCode() {
        return hashCode;
    }

    public static final class Builder {
    }
}
