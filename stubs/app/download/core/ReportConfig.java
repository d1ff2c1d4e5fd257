// Stand-in for the ad-download library's ad report settings (renamed): the values a download event is reported with.
package app.download.core;

import org.json.JSONObject;

public interface ReportConfig {
    void setToken(String token);

    void setStatus(int status);

    boolean isEnabled();

    String getChannel();

    String getTitle();

    JSONObject getHeaders();

    Object getTarget();

    String getUserId();

    String getGuid();

    String getAppId();

    String getDeviceId();

    int getRetryCount();

    String getBrand();

    boolean isOnline();

    String getHost();

    JSONObject getExtras();

    String getHashCode();

    default String getTag() { return null; }

    default int getDownloadScene() { return 0; }

    default String getTitleText() { return null; }

    default boolean isClickable() { return false; }
}
