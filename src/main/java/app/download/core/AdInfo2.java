/*
 * Read-only contract for one item: timing, status, display text, image URLs, priority, playback
 * and click flags, linked download records, and several JSON payloads. It declares no setters, so
 * implementations decide where each value comes from.
 */
package app.download.core;

import java.util.List;

import org.json.JSONObject;

public interface AdInfo2 {

    long getStartTime();

    long getLoadTime();

    int getStatus();

    String getCreativeId();

    String getAppName();

    String getTitleText();

    String getTitle();

    List<String> getImageUrls();

    int getPriority();

    String getUrl();

    String getTag();

    boolean isMuted();

    boolean isClickable();

    boolean isSkippable();

    DownloadExtra getVideoInfo();

    DownloadModel getTemplate();

    JSONObject getMetaJson();

    JSONObject getExtraJson();

    Object getSource();

    int getButtonType();

    ReportConfig getDownloadInfo();

    JSONObject getExtras();

    JSONObject getLogExtra();

}
