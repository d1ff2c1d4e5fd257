// Stand-in for the ad-download library's download model (renamed): what a download of an advertised app is made of.
package app.download.core;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface DownloadModel {
    ChunkStrategy getChunkInfo();

    TokenInfo getCallback();

    List<String> getIpList();

    boolean isResumable();

    boolean isNotificationEnabled();

    boolean isSplitEnabled();

    boolean isSignatureValid();

    long getStartOffset();

    String getHost();

    boolean isResumeSupported();

    String getFileName();

    String getMimeType();

    String getPackageName();

    int getStatus();

    String getCookie();

    long getTotalSize();

    int getRetryCount();

    boolean isRetryEnabled();

    String getMd5();

    Map<String, String> getHeaders();

    long getContentLength();

    DownloadModel setMd5(String value);

    int getPriority();

    String getAppName();

    boolean isMultiThreadEnabled();

    String getRequestUrl();

    String getExpectedSignature();

    JSONObject getJsonExtra();

    int getMaxThreads();

    JSONObject getJsonHeader();

    boolean isForceNew();

    String getSaveDir();

    List<String> getBackupUrls();

    boolean isNetworkAllowed();

    String getMd5AndSetMd5BasedOnMimeType();

    boolean isBackupEnabled();

    com.ss.android.socialbase.downloader.c.sy getDownloadSetting();

    String getEtag();

    String getRealUrl();

    default boolean isPromptEnabled() { return false; }

    default String getExtraJson() { return null; }

    default String getUrl() { return null; }

    default String getKeySuffix() { return null; }

    default String getKey() { return null; }

    default boolean isSilentEnabled() { return false; }

    default boolean supportsDeepLinkJump() { return false; }

    default int getInstallMode() { return 0; }

    default long getLoadTime() { return 0L; }

    default long getStartTime() { return 0L; }

    default String getCreativeId() { return null; }

    default long getId() { return 0L; }

    /** The style of the dialog shown before the download starts; 0 is the default one. */
    default int getStyle() { return 0; }

    default org.json.JSONObject getLogExtra() { return null; }

    default boolean isSkippable() { return false; }

    default int getType() { return 0; }

    default String getTemplateId() { return null; }

    default String getTitle() { return null; }

    default int getSourceType() { return 0; }

    default String getSourceTag() { return null; }

    default String getTemplateName() { return null; }

    default String getSubtitle() { return null; }
    default DeepLink getDeepLink() { return null; }

    default DeepLink getAppLinkInfo() { return getDeepLink(); }

    default JSONObject getDownloadSettings() { return getJsonExtra(); }

    default String getDownloadUrl() { return getRequestUrl(); }

    default String getFilePath() { return getSaveDir(); }

    default void setFilePath(String filePath) { }

    default int getExecutorGroup() { return 0; }

    default long getExpectFileLength() { return getContentLength(); }

    default int getFunnelType() { return 0; }

    default String getIconUrl() { return null; }

    default String getName() { return getAppName(); }

    default String getNotificationJumpUrl() { return null; }

    default String getStartToast() { return null; }

    default String getToastText() { return null; }

    default int getVersionCode() { return 0; }

    default String getVersionName() { return null; }

    default boolean isAd() { return false; }

    default boolean isAutoInstall() { return false; }

    default boolean isAutoInstallWithoutNotify() { return false; }

    default boolean isDistinctDirectory() { return false; }

    default boolean isNeedIndependentProcess() { return false; }

    default boolean isNeedWifi() { return !isNetworkAllowed(); }

    default boolean isPauseEnabled() { return isResumeSupported(); }

    default boolean isShowNotification() { return isNotificationEnabled(); }

    default boolean isShowToast() { return false; }
}
