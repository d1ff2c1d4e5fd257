// Stand-in for the ad-download library's download controller settings (renamed): flags a download is started with.
package app.download.core;

public interface DownloadExtra {
    boolean isEnabled();

    int getMode();

    void setMode(int mode);

    default boolean isActive() { return false; }

    default boolean isDeepLinkJumpEnabled() { return false; }

    default boolean isBlocked() { return false; }

    default boolean isReady() { return false; }

    default int getStatus() { return 0; }

    default void setStatus(int status) { }

    default void setEnabled(boolean enabled) { }

    default boolean isVisible() { return false; }

    default boolean isSecure() { return false; }

    default boolean isDebug() { return false; }

    default boolean isAutoStart() { return false; }

    default boolean isRetryEnabled() { return false; }

    default void setActionType(int actionType) { }

    default int getActionType() { return 0; }

    default void setNotifyEnabled(boolean notifyEnabled) { }

    default boolean isNotifyEnabled() { return false; }

    default boolean isCacheEnabled() { return false; }

    default boolean isHidden() { return false; }

    default boolean isSilent() { return false; }

    default int getMaxRetries() { return 0; }

    default int getTimeout() { return 0; }

    default boolean isShowTitle() { return false; }

    default boolean isVideoLoop() { return false; }

    default boolean isMuted() { return false; }

    default boolean isShowProgress() { return false; }

    default boolean isShowDialog() { return false; }

    default int getDownloadMode() { return 0; }

    default void setDownloadMode(int mode) { }

    default int getLinkMode() { return 0; }

    default boolean isAddToManage() { return false; }

    default boolean isUseDownloadSettings() { return false; }

    default boolean isDownloadOnDismiss() { return false; }

    default boolean isEnableAppLink() { return false; }

    default void setEnableBackDialog(boolean enabled) { }

    default boolean isPassiveDownload() { return false; }
}
