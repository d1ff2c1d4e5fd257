/*
 * A plain, mutable record of one download's settings and state, exposed to the rest of the
 * download code through the DownloadModel getters. Every getter returns one field as it is, with
 * no computation, except getInstallMode, which narrows a long to an int, and isSignatureValid,
 * which delegates to AdUtils. Many getters read a field whose name does not match the getter, so
 * the getter-to-field mapping below, not the field names, decides what each field carries. The
 * Builder only creates an empty config, and callers then set its public fields directly.
 */
package app.download.core;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DownloadConfig implements DownloadModel {

    public String realUrl;
    public String originalUrl;
    public String mimeType;
    public String tempPath;
    public String savePath;
    public String targetDirectory;
    public String fileName;

    public long totalBytes;
    public long downloadedBytes;
    public long startTimeMillis;
    public int status;
    public int retryCount;
    public boolean paused;
    public boolean cleanOnFinish;

    /**
     * autoRetry, wifiOnly and allowMobile start true and are returned by isRetryEnabled,
     * isBackupEnabled and isMultiThreadEnabled.
     */
    public boolean autoRetry = true;
    public boolean wifiOnly = true;
    public boolean allowMobile = true;

    public boolean allowRedirect;
    /**
     * forceNew starts false, and supportsResume starts true and is returned by isNetworkAllowed.
     */
    public boolean forceNew = false;
    public boolean supportsResume = true;
    /**
     * maxRetries defaults to 2 and is what getMaxThreads returns.
     */
    public int maxRetries = 2;

    public String expectedSignature;
    /**
     * checkMd5 starts true and is what isNotificationEnabled returns.
     */
    public boolean checkMd5 = true;

    public String taskName;
    public String remark;
    public String lastError;
    public JSONObject extraJson;

    public Map<String, String> headers;
    public List<String> backupUrls;
    public List<String> ipList;
    public com.ss.android.socialbase.downloader.c.sy downloadListener;
    public TokenInfo requestBody;

    public String packageName;
    public String sourceId;
    public String signature;
    public JSONObject extraHeaders;
    public ChunkStrategy chunkStrategy;
    /**
     * priority defaults to 1 and is returned by getPriority unchanged.
     */
    public int priority = 1;
    /** The id the download controller gives a model without one, its install mode (3 silent), how its app link was opened and its task key. */
    public long id;
    public long mode;
    public int linkMode;
    public String taskKey;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getInstallMode() {
        // The cast keeps only the low 32 bits of mode, so values outside the int range change; 3
        // stays 3.
        return (int) mode;
    }

    @Override
    public ChunkStrategy getChunkInfo() {
        return chunkStrategy;
    }

    @Override
    public TokenInfo getCallback() {
        return requestBody;
    }

    @Override
    public List<String> getIpList() {
        return ipList;
    }

    @Override
    public boolean isResumable() {
        // Reports the paused flag, not supportsResume.
        return paused;
    }

    @Override
    public boolean isNotificationEnabled() {
        return checkMd5;
    }

    @Override
    public boolean isSplitEnabled() {
        // Returns cleanOnFinish.
        return cleanOnFinish;
    }

    @Override
    public boolean isSignatureValid() {
        // Combines the result computed from extraHeaders with the signature field; the same
        // extraHeaders object is also returned by getJsonHeader.
        return AdUtils.isDownloadEnabledFor(
                com.ss.android.socialbase.downloader.uo.d.d(extraHeaders),
                signature
        );
    }

    @Override
    public long getStartOffset() {
        // Returns totalBytes, while getTotalSize below returns downloadedBytes.
        return totalBytes;
    }

    @Override
    public String getHost() {
        return targetDirectory;
    }

    @Override
    public boolean isResumeSupported() {
        // Returns allowRedirect.
        return allowRedirect;
    }

    @Override
    public String getFileName() {
        // Returns realUrl, while getRealUrl at the end returns lastError and getRequestUrl returns
        // originalUrl.
        return realUrl;
    }

    @Override
    public String getMimeType() {
        return remark;
    }

    @Override
    public String getPackageName() {
        // Returns fileName, while getAppName returns packageName.
        return fileName;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getCookie() {
        return savePath;
    }

    @Override
    public long getTotalSize() {
        return downloadedBytes;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public boolean isRetryEnabled() {
        return autoRetry;
    }

    @Override
    public String getMd5() {
        // Reads taskName, the same field setMd5 writes, so a value set there comes back here.
        return taskName;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public long getContentLength() {
        return startTimeMillis;
    }

    /**
     * Stores the value in taskName and returns this config, so calls can be chained.
     */
    @Override
    public DownloadModel setMd5(String value) {
        this.taskName = value;
        return this;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getAppName() {
        return packageName;
    }

    @Override
    public boolean isMultiThreadEnabled() {
        return allowMobile;
    }

    @Override
    public String getRequestUrl() {
        return originalUrl;
    }

    @Override
    public String getExpectedSignature() {
        return signature;
    }

    @Override
    public JSONObject getJsonExtra() {
        return extraJson;
    }

    @Override
    public int getMaxThreads() {
        return maxRetries;
    }

    @Override
    public JSONObject getJsonHeader() {
        return extraHeaders;
    }

    @Override
    public boolean isForceNew() {
        return forceNew;
    }

    @Override
    public String getSaveDir() {
        // Returns sourceId.
        return sourceId;
    }

    @Override
    public List<String> getBackupUrls() {
        return backupUrls;
    }

    @Override
    public boolean isNetworkAllowed() {
        return supportsResume;
    }

    @Override
    public String getMd5AndSetMd5BasedOnMimeType() {
        // Returns tempPath and changes no state, whatever the name suggests.
        return tempPath;
    }

    @Override
    public boolean isBackupEnabled() {
        return wifiOnly;
    }

    @Override
    public com.ss.android.socialbase.downloader.c.sy getDownloadSetting() {
        return downloadListener;
    }

    @Override
    public String getEtag() {
        // Returns mimeType, while getMimeType above returns remark.
        return mimeType;
    }

    @Override
    public String getRealUrl() {
        return lastError;
    }

    /**
     * Only constructs a fresh config with the field defaults above; it has no setters or build
     * step, so callers fill config directly.
     */
    public static final class Builder {
        public DownloadConfig config;

        public Builder() {
            this.config = new DownloadConfig();
        }
    }
}
