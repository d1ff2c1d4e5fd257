// Stand-in for the ad-download library's download request (renamed): the model, report settings, controller and record of one download.
package app.download.core;

import org.json.JSONObject;

import java.util.List;

public class DownloadRequest2 implements AdInfo2 {
    public final long id;
    public final DownloadModel model;
    public final ReportConfig reportConfig;
    public final DownloadExtra controller;
    public DownloadInfo nativeModel;

    public DownloadRequest2(long id, DownloadModel model, ReportConfig reportConfig, DownloadExtra controller) {
        this.id = id;
        this.model = model;
        this.reportConfig = reportConfig;
        this.controller = controller;
    }

    /** A request without its model or record stands for no download. */
    public boolean isInvalid() {
        return model == null || nativeModel == null;
    }

    public String getExtraValue() {
        return nativeModel == null ? null : nativeModel.extraValue;
    }

    public JSONObject getEventExtra() {
        return nativeModel == null ? null : nativeModel.getLogExtra();
    }

    @Override
    public long getStartTime() {
        return nativeModel == null ? 0 : nativeModel.getStartTime();
    }

    @Override
    public long getLoadTime() {
        return id;
    }

    @Override
    public int getStatus() {
        return nativeModel == null ? 0 : nativeModel.getStatus();
    }

    @Override
    public String getCreativeId() {
        return nativeModel == null ? null : nativeModel.getCreativeId();
    }

    @Override
    public String getAppName() {
        return nativeModel == null ? null : nativeModel.getAppName();
    }

    @Override
    public String getTitleText() {
        return nativeModel == null ? null : nativeModel.getTitleText();
    }

    @Override
    public String getTitle() {
        return nativeModel == null ? null : nativeModel.getTitle();
    }

    @Override
    public List<String> getImageUrls() {
        return nativeModel == null ? null : nativeModel.getImageUrls();
    }

    @Override
    public int getPriority() {
        return nativeModel == null ? -1 : nativeModel.getPriority();
    }

    @Override
    public String getUrl() {
        return nativeModel == null ? null : nativeModel.getUrl();
    }

    @Override
    public String getTag() {
        return reportConfig == null ? null : reportConfig.getTag();
    }

    @Override
    public boolean isMuted() {
        return nativeModel != null && nativeModel.isMuted();
    }

    @Override
    public boolean isClickable() {
        return reportConfig != null && reportConfig.isClickable();
    }

    @Override
    public boolean isSkippable() {
        return nativeModel != null && nativeModel.isSkippable();
    }

    @Override
    public DownloadExtra getVideoInfo() {
        return controller;
    }

    @Override
    public DownloadModel getTemplate() {
        return model;
    }

    @Override
    public JSONObject getMetaJson() {
        return nativeModel == null ? null : nativeModel.getMetaJson();
    }

    @Override
    public JSONObject getExtraJson() {
        return nativeModel == null ? null : nativeModel.getExtraJson();
    }

    @Override
    public Object getSource() {
        return nativeModel == null ? null : nativeModel.getSource();
    }

    @Override
    public int getButtonType() {
        return nativeModel == null ? 0 : nativeModel.getButtonType();
    }

    @Override
    public ReportConfig getDownloadInfo() {
        return reportConfig;
    }

    @Override
    public JSONObject getExtras() {
        return nativeModel == null ? null : nativeModel.getExtras();
    }

    @Override
    public JSONObject getLogExtra() {
        return nativeModel == null ? null : nativeModel.getLogExtra();
    }
}
