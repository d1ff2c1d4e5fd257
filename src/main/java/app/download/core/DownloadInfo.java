package app.download.core;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DownloadInfo implements AdInfo2 {

    public long loadTime;
    public long startTime;

    public String creativeId;
    public String url;
    public JSONObject logExtra;
    public boolean skippable;
    public int type;
    public String templateId;
    public String title;
    public String appName;
    public String sourceName;
    public int sourceType;
    public String sourceTag;
    public String templateName;
    public String subtitle;
    public int status;
    public boolean clickable;
    public int priority;
    public String tag;
    public String titleText;
    public boolean autoStart;
    /**
     * Kept final and changed in place; fromJson calls set on them instead of replacing the
     * objects, so any reference to these flags stays current.
     */
    public final AtomicBoolean reportedStart = new AtomicBoolean(false);
    public final AtomicBoolean reportedFinish = new AtomicBoolean(false);
    public final AtomicBoolean reportedFail = new AtomicBoolean(false);
    public int statusCode;
    public String errorMessage;
    public int maxRetries;
    public int timeout;
    public boolean videoLoop;
    public boolean muted;
    public boolean showButton;
    /**
     * The model constructor stores System.currentTimeMillis() here, fromJson overwrites it only
     * with a positive value, and getLastTime falls back to it.
     */
    public long contentLength;
    public long lastTimestamp;
    public int order;
    public long downloadedSize;
    public long totalSize;
    public int retryTimes;
    public long expireTime;
    public String extraValue;
    public int sortIndex;
    public boolean cancelled;
    public boolean completed;
    public boolean dismissed;
    public boolean reportedShow;
    public boolean installing;
    public boolean opened;
    public boolean pausedFlag;
    public String cacheKey;
    public long lastDownloadTime;
    public long lastEventTime;
    public boolean showTitle;
    public boolean showProgress;
    public long startOffset;
    public long endOffset;
    public boolean resumable;
    /**
     * transient, so standard Java serialization skips it; fromJson does not read it either.
     */
    public transient boolean dirty;
    public boolean hidden;
    public boolean silent;
    public int mode;
    public boolean showDialog;
    public boolean autoStart1;
    public long deadline;

    public int buttonType;

    /**
     * Defaults that both other creation paths start from; fields not set here stay 0, false or
     * null.
     */
    public DownloadInfo()
    {
        mode = 1;
        skippable = true;
        autoStart = false;
        order = 0;
        sortIndex = 0;
        pausedFlag = false;
        resumable = false;
        muted = true;
        showButton = true;
        showProgress = true;
        showDialog = true;
        buttonType = 1;
        showTitle = true;
        // Neither the model constructor nor fromJson assigns deadline, so on those paths it stays
        // -1.
        deadline = -1L;
    }


    public DownloadInfo(DownloadModel model, ReportConfig linkManager, DownloadExtra button, int buttonType) {
        // this() runs first so every field the model constructor does not copy keeps the defaults,
        // e.g. showButton stays true and buttonType stays 1.
        this();
        this.loadTime = model.getLoadTime();
        this.startTime = model.getStartTime();
        this.creativeId = model.getCreativeId();
        this.url = model.getUrl();
        this.logExtra = model.getLogExtra();
        this.skippable = model.isSkippable();
        this.type = model.getType();
        this.templateId = model.getTemplateId();
        this.title = model.getTitle();
        // With no chunk info, appName and sourceName stay null.
        if (model.getChunkInfo() != null) {
            this.appName = model.getChunkInfo().sourceName;
            this.sourceName = model.getChunkInfo().originUrl;
        }
        this.sourceType = model.getSourceType();
        this.sourceTag = model.getSourceTag();
        this.templateName = model.getTemplateName();
        this.subtitle = model.getSubtitle();
        // tag, titleText and clickable come from the ReportConfig; getDownloadInfo rebuilds one
        // from these same three values.
        this.tag = linkManager.getTag();
        this.titleText = linkManager.getTitleText();
        this.clickable = linkManager.isClickable();
        this.autoStart = button.isAutoStart();
        this.maxRetries = button.getMaxRetries();
        this.timeout = button.getTimeout();
        this.showTitle = button.isShowTitle();
        this.videoLoop = button.isVideoLoop();
        this.muted = button.isMuted();
        this.showProgress = button.isShowProgress();
        this.showDialog = button.isShowDialog();
        // The buttonType argument goes to status; the buttonType field keeps its default of 1.
        this.status = buttonType;
        // Both fields start equal, so getLastTime returns this creation time until lastTimestamp
        // changes.
        this.contentLength = System.currentTimeMillis();
        this.lastTimestamp = this.contentLength;
        this.resumable = model.isResumable();
        if (model instanceof DownloadConfig) {
            this.extraValue = ((DownloadConfig) model).lastError;
        }
    }

    /**
     * Starts from the default constructor, then reads each field under a fixed key. A missing key
     * gives the opt default, 0, false, an empty string from optString or null from optJSONObject,
     * unless a default is passed.
     */
    public static DownloadInfo fromJson(JSONObject json) {
        DownloadInfo model = new DownloadInfo();
        try {
            model.loadTime = AdUtils.getLongFromJson(json, StringHelper.getString(""));
            model.startTime = AdUtils.getLongFromJson(json, StringHelper.getString(""));
            model.creativeId = json.optString(StringHelper.getString(""));
            // A missing key gives mode 0, replacing the constructor's 1.
            model.mode = json.optInt(StringHelper.getString(""));
            model.url = json.optString(StringHelper.getString(""));
            model.skippable = json.optBoolean(StringHelper.getString(""), true);
            // Goes through setContentLength, so a non-positive value leaves contentLength at 0.
            model.setContentLength(AdUtils.getLongFromJson(json, StringHelper.getString("")));
            model.type = json.optInt(StringHelper.getString(""));
            model.templateId = json.optString(StringHelper.getString(""));
            model.status = json.optInt(StringHelper.getString(""));
            model.clickable = json.optBoolean(StringHelper.getString(""));
            model.priority = json.optInt(StringHelper.getString(""));
            model.tag = json.optString(StringHelper.getString(""));
            model.titleText = json.optString(StringHelper.getString(""));
            model.title = json.optString(StringHelper.getString(""));
            model.autoStart = json.optBoolean(StringHelper.getString(""));
            model.reportedStart.set(json.optBoolean(StringHelper.getString("")));
            model.reportedFinish.set(json.optBoolean(StringHelper.getString("")));
            model.reportedFail.set(json.optBoolean(StringHelper.getString("")));
            model.statusCode = json.optInt(StringHelper.getString(""));
            model.errorMessage = json.optString(StringHelper.getString(""));
            model.appName = json.optString(StringHelper.getString(""));
            model.maxRetries = json.optInt(StringHelper.getString(""));
            model.timeout = json.optInt(StringHelper.getString(""));
            model.sourceType = json.optInt(StringHelper.getString(""));
            model.sourceTag = json.optString(StringHelper.getString(""));
            model.templateName = json.optString(StringHelper.getString(""));
            model.order = json.optInt(StringHelper.getString(""), 0);
            model.lastTimestamp = AdUtils.getLongFromJson(json, StringHelper.getString(""));
            model.sortIndex = json.optInt(StringHelper.getString(""));
            model.totalSize = AdUtils.getLongFromJson(json, StringHelper.getString(""));
            model.downloadedSize = AdUtils.getLongFromJson(json, StringHelper.getString(""));
            model.retryTimes = json.optInt(StringHelper.getString(""));
            model.cacheKey = json.optString(StringHelper.getString(""));
            // These two times use optLong directly rather than AdUtils.getLongFromJson.
            model.lastDownloadTime = json.optLong(StringHelper.getString(""));
            model.lastEventTime = json.optLong(StringHelper.getString(""));
            model.pausedFlag = json.optBoolean(StringHelper.getString(""));
            model.subtitle = json.optString(StringHelper.getString(""));
            model.resumable = json.optBoolean(StringHelper.getString(""));
            model.silent = json.optBoolean(StringHelper.getString(""));
            // Defaults of 1 for buttonType and true for showTitle match the default constructor.
            model.buttonType = json.optInt(StringHelper.getString(""), 1);
            model.sourceName = json.optString(StringHelper.getString(""));
            model.showTitle = json.optBoolean(StringHelper.getString(""), true);
            model.videoLoop = json.optBoolean(StringHelper.getString(""));
            // Stored as ints: a missing key or 1 gives true, any other number false; e.g. 0 or 2
            // gives false.
            model.muted = json.optInt(StringHelper.getString(""), 1) == 1;
            model.showButton = json.optInt(StringHelper.getString(""), 1) == 1;
            model.showProgress = json.optInt(StringHelper.getString(""), 1) == 1;
            model.showDialog = json.optInt(StringHelper.getString(""), 1) == 1;
            // Null when the key is missing or its value is not a JSON object.
            model.logExtra = json.optJSONObject(StringHelper.getString(""));
            model.opened = json.optBoolean(StringHelper.getString(""));
            model.extraValue = json.optString(StringHelper.getString(""));
            model.expireTime = json.optLong(StringHelper.getString(""));
            model.startOffset = json.optLong(StringHelper.getString(""), 0L);
            model.endOffset = json.optLong(StringHelper.getString(""), 0L);
        } catch (Exception e) {
            AppConfig.getInstance().logException(e, StringHelper.getString(""));
        }
        return model;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    /**
     * This and the next four getters return null without reading any field.
     */
    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public JSONObject getMetaJson() {
        return null;
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return null;
    }

    /**
     * Returns -1 whatever the priority field holds.
     */
    @Override
    public int getPriority() {
        return -1;
    }

    @Override
    public boolean isSkippable() {
        return skippable;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public JSONObject getLogExtra() {
        return logExtra;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Returns the buttonType field, not status, which is where the model constructor puts its
     * buttonType argument.
     */
    @Override
    public int getButtonType() {
        return buttonType;
    }

    @Override
    public String getTitleText() {
        return titleText;
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    /**
     * Example: lastTimestamp 0 and contentLength 5000 gives 5000; lastTimestamp 7000 gives 7000
     * whatever contentLength is.
     */
    public long getLastTime() {
        return lastTimestamp == 0 ? contentLength : lastTimestamp;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public int getStatus() {
        return status;
    }

    // Ignores non-positive values
    public void setContentLength(long contentLength) {
        // Example: 0 or -1 keeps the current value; 4096 replaces it.
        if (contentLength > 0) this.contentLength = contentLength;
    }

    @Override
    public ReportConfig getDownloadInfo() {
        // A new ReportConfigImpl on each call, so changing the result does not change this record.
        ReportConfigImpl manager = new ReportConfigImpl();
        manager.tag = this.tag;
        manager.titleText = this.titleText;
        manager.clickable = this.clickable;
        return manager;
    }

    @Override
    public DownloadExtra getVideoInfo() {
        return toButtonConfig();
    }

    /**
     * A new object on each call: maxRetries goes to mode, timeout to actionType and showTitle to
     * enabled, while videoLoop and muted are not carried over.
     */
    public RequestConfig2 toButtonConfig() {
        RequestConfig2 button = new RequestConfig2();
        button.autoStart = this.autoStart;
        button.mode = this.maxRetries;
        button.actionType = this.timeout;
        button.enabled = this.showTitle;
        button.showProgress = this.showProgress;
        button.showDialog = this.showDialog;
        return button;
    }

    @Override
    public DownloadModel getTemplate() {
        return toDownloadConfig();
    }

    /**
     * A new DownloadConfig on each call; field names differ on each side, so follow the
     * assignments rather than the names when changing either class.
     */
    public DownloadConfig toDownloadConfig() {
        DownloadConfig model = new DownloadConfig();
        model.totalBytes = this.loadTime;
        model.downloadedBytes = this.startTime;
        model.originalUrl = this.creativeId;
        model.fileName = this.url;
        model.extraJson = this.logExtra;
        model.autoRetry = this.skippable;
        model.status = this.type;
        model.lastError = this.extraValue;
        model.retryCount = this.sourceType;
        model.chunkStrategy = new ChunkStrategy(this.appName, this.sourceName, null);
        model.targetDirectory = this.title;
        model.signature = this.subtitle;
        model.packageName = this.sourceTag;
        model.mimeType = this.templateName;
        model.remark = this.templateId;
        return model;
    }

    // Members that callers use and this piece lacks: plain values.
    public long downloadId;
    public String taskId;
    public String taskKey;
    public int taskTag;
    public int packageKey;
    public String packageName;
    public String fromPage;
    public String eventTag;
    public String startInfo;
    public String extraText;
    public int extraCount;
    public int flagValue;
    public int eventCount;
    public int progressCount;
    public int lastStateCode;
    public String lastStateExtra;
    public long createTime;
    public JSONObject downloadSettings;
    public boolean allowSilent;
    public boolean isActive;
    public boolean promptShown;
    public boolean promptEnabled;
    public boolean autoDownload;
    public boolean optionEnabled;
    public boolean jumpScheduled;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicBoolean active = new AtomicBoolean(false);
    public long id;
    public int installMode;
    public long updateTime;
    public boolean isUpdate;
    public String versionName;
    public int versionCode;
    public boolean isAdDownload;
    public int downloadStatus;
    public long checkStartTime;
    public long retryStartTime;
    public long freeSpaceAtCheck;
    public long finishTime;
    public String pendingTag;
    public boolean installPending;
    public String openUrl;
    public String eventSource;
    public String downloadUrl;
    public boolean useAltLabel;
    public boolean spaceCleaned;
    public boolean spaceChecked;
    public boolean notifyOnFinish;
    public int failCode;
    public String failMessage;
    public String failReason;
    public String extraData;
    public int retryCount;
    public boolean resumed;
    public int openState;
    public int openMode;
    public int linkMode;
    public long extValue;
    public String extra;
    public int downloadType;
    public boolean delayed;
    public String channel;
    public String campaign;
    public String savePath;
    public long startBytes;
    public long pauseTime;
    public long resumeTime;
    public boolean wasInstalled;
    public final AtomicBoolean installReported = new AtomicBoolean(false);
    public final AtomicBoolean failureReported = new AtomicBoolean(false);
    public final AtomicBoolean retrying = new AtomicBoolean(false);
    public final AtomicBoolean notified = new AtomicBoolean(false);

    /**
     * Alias of getLastTime.
     */
    public long getTimestamp() {
        return getLastTime();
    }

    /** The download model of this record, for the code that takes a model rather than a record. */
    public AdDownloadModel toRequest() {
        AdDownloadModel model = new AdDownloadModel();
        // Only id, packageName, downloadUrl and appName are carried; originalUrl comes from
        // downloadUrl, not from url.
        model.id = id;
        model.packageName = packageName;
        model.originalUrl = downloadUrl;
        model.taskName = appName;
        return model;
    }
}
