// Stand-in for the ad-download library's plain report settings (renamed): the values set on it, handed back as they are.
package app.download.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportConfigImpl implements ReportConfig {
    public String token;
    public int status;
    public boolean enabled;
    public boolean online;
    public String channel;
    public String brand;
    public String userId;
    public String deviceId;
    public String guid;
    public String host;
    public String extras;
    public String tag;
    public String titleText;
    public boolean clickable;
    public JSONObject headers;
    public Object target;

    /** The plug-in bridge fills one in place before it keeps it. */
    public static final class Builder {
        public final ReportConfigImpl meta = new ReportConfigImpl();
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getTitle() {
        return titleText;
    }

    @Override
    public JSONObject getHeaders() {
        return headers;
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
        return null;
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
        return brand;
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
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(extras);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String getHashCode() {
        return token;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getTitleText() {
        return titleText;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }
}
