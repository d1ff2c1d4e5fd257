/*
 * Holds the state of one ad as a large mutable record: public fields, plain accessors, a few
 * setters that clamp or normalize their input, and getters that fall back to fixed defaults when a
 * nested settings object such as displaySettings, policy or loadPolicy is null. toJson flattens
 * the record into one JSONObject, including nested objects that write themselves into it, and uses
 * separate try blocks so that a failed section keeps what earlier sections wrote. equals and
 * hashCode are both built from sessionKey and jsonPayload, and buildDefaultId and getUniqueId
 * build on hashCode. The static touch and reportTouchIfFresh work as a pair: touch stamps
 * lastTouchTime, and a later reportTouchIfFresh within cacheDuration milliseconds counts and
 * reports a repeat touch. setTemplateInfo and getDislikeGroup also act beyond the field they
 * handle.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.openadsdk.core.sy.z;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.core.dislike.model.FilterGroup;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.layout.LayoutTemplate;
import com.bytedance.sdk.openadsdk.core.ugeno.resource.TemplateData;
import com.bytedance.sdk.openadsdk.core.utils.AdModelHelper;
import com.bytedance.sdk.openadsdk.core.appenv.AdSlotConfigUtils;
import com.bytedance.sdk.openadsdk.core.video.check.VideoAdChecker;
import com.bytedance.sdk.openadsdk.event.task.EventTask;
import com.bytedance.sdk.openadsdk.store.api.model.StoreInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Every field is public, so the clamping and normalizing done by setters such as setTimeoutMs,
 * setPageCount, setSizeLimit or setLayoutFlag can be bypassed by assigning the field directly.
 * Getters that repair values on read (getSpeedFactor, getPercent, getRatioThreshold, getHrMode)
 * partly make up for this, but setter-only rules do not. Code that depends on a range should go
 * through the setter.
 */
public class AdModel extends dc {
    public String key;
    public String channel;
    public FilterGroup dislikeGroup;
    /**
     * Read through isConfigured and written into the top-level object by toJson. Nothing in this
     * class sets it except setConfigured.
     */
    public boolean configured;
    public String bidData;
    public JSONObject bizJson;
    public int dataType;
    public String extraTag;
    public int adType;
    public long updateStamp;
    public AdFeatureUtils configBlock;
    public JSONObject cacheJson;
    /**
     * Stays 0 until setTimeoutMs runs, because the 500..3000 bounds are applied only in that
     * setter. toJson writes whatever value is stored, so an ad that never had setTimeoutMs called
     * serializes 0.
     */
    public int timeoutMs;
    public AdInfo adInfo;
    public SwitchPair switchPair;
    public TemplateData templateData;
    public Snapshot snapshot;
    /**
     * Compared with 1 by isStatusOne and written by toJson in its last block, next to the dataType
     * and ready state.
     */
    public int status;
    public int width;
    public String cacheTag;
    public String label;
    public AppInfo downloadInfo;
    public z webFilter;
    /**
     * Starts at 0; setSizeLimit accepts 0..180 and stores 50 for anything outside that range, so 0
     * is both the default and a legal set value.
     */
    public int sizeLimit;
    public long expireTime;
    public int sessionState;
    public LayoutTemplate ugenoTemplate;
    public int flagStatus;
    public long videoTime;
    public AdDisplaySettings displaySettings;
    public SwitchConfig switchConfig;
    public String mediaSource;
    public FrequencyConfig2 frequencyRule;
    public String scriptUrl;
    public int orderIndex;
    public String extraKey;
    /**
     * The raw JSON text for this ad. It feeds equals and hashCode, is parsed lazily by
     * getParsedPayload, and is passed as the report category in reportTouchIfFresh, so changing it
     * changes the identity of the ad as well as its data.
     */
    public String jsonPayload;
    /**
     * Combined with dataType by isReadyAndValid; this flag alone is not enough for that check to
     * pass.
     */
    public boolean adReady;
    public JSONObject extraObject;
    public int adTypeCode;
    public String sdkInfo;
    public int priority;
    /**
     * setLayoutFlag stores 1 for 1 and 0 for every other value, and toJson writes the same 1 or 0
     * mapping again, so a value assigned directly to the field still serializes as 1 or 0.
     */
    public int layoutFlag;
    public long lastUpdate;
    public boolean enableFlag;
    public AdContext adContext;
    public boolean deeplinkFlag;
    public int extraMode;
    public String variant;
    public String videoQuality;
    public int clickFlag;
    public FeedbackInfo feedback;
    /**
     * Treated as an int switch: isSwitchOn is true only when it equals exactly 1, so 2 or -1 count
     * as off.
     */
    public int switchOn;
    public ReportConfig reportConfig;
    /**
     * setPageType writes it only while it is still 0, so the first non-zero value sticks. Writing
     * 0 through the setter leaves it open to a later value.
     */
    public int pageType;
    public ActionConfig actionConfig;
    public CacheRecord cacheRecord;
    public String descriptionText;
    public boolean mutedFlag;
    public String layoutName;
    public boolean completed;
    public AdMeta adMeta;
    public PolicyConfig policy;
    /**
     * Checked by value in several places: 4 makes hasValidMedia demand at least three images, and
     * 5, 15 and 166 make isSpecialCategory true.
     */
    public int category;
    public int clickCount;
    public int sequence;
    public FlagInfo flagInfo;
    public String pageId;
    public String sourceTag;
    /**
     * Declared volatile, so a reference set by setPayload on one thread is seen by getPayload on
     * another without extra locking. toJson includes it only when visible is true.
     */
    public volatile JSONObject payload;
    /**
     * Starts at 0, outside the 12..20 range that setMaxItemCount enforces; the bounds apply only
     * once the setter has been called.
     */
    public int maxItemCount;
    public String pendingKey;
    public int loadType;
    /**
     * When null, getLoadValue, getLoadLimit and getLoadMaxValue return 0, 90 and 90, and toJson
     * writes those fallbacks into its load section.
     */
    public LoadPolicy loadPolicy;
    public int configVersion;
    public String requestKey;
    public String pageTitle;
    /**
     * Read through getValueIndexOrZero, which returns 0 instead when AdExtra.isExcluded reports
     * this ad as excluded.
     */
    public int valueIndex;
    public Map<String, Object> extras;
    /**
     * When empty, toJson writes neither this nor cursor; both are added only for a non-empty
     * qualifier.
     */
    public String qualifier;
    public TemplateInfo templateInfo;
    public String callbackKey;
    public String userId;
    public JSONObject dataJson;
    /**
     * getQualityBonus hides this value, returning 0 unless adType is 4 and cacheTag is empty.
     */
    public int qualityBonus;
    /**
     * setStoreInfo never clears this field: passing null wraps the current value instead, and
     * leaves a null field null.
     */
    public StoreInfo storeInfo;
    public JSONObject extraInfoJson;
    public boolean replayFlag;
    public FeedbackConfig feedbackConfig;
    public int rewardType;
    public int segmentValue;
    public String sign;
    public ReportItem reportItem;
    public MaterialDetails materialDetails;
    public JSONObject sourceJson;
    public JSONObject extraPayload;
    public String sdkTag;
    public JSONObject extraMapJson;
    public int bidMode;
    public JSONObject adJson;
    public ImageInfo currentImage;
    public AdConfigMap configMap;
    public StateTracker stateTracker;
    public int nativeVersion;
    public ExtraInfo extraInfo;
    public TrackInfo trackInfo;
    public NativeConfig nativeConfig;
    public long versionStamp;
    /**
     * Cache filled by getParsedPayload. setJsonPayload does not reset it, so after a successful
     * parse it keeps the object built from the payload text present at that time.
     */
    public JSONObject parsedPayload;
    public String appId;
    public String adSource;
    public AdSettings adSettings;
    /**
     * Built by parseItemGroup and written back by toJson in the same title and media shape.
     */
    public ItemGroup itemGroup;
    public FrequencyConfig3 frequencyControl;
    public int pageIndex;
    public String extraUrl;
    public AdInteractionConfig interactionConfig;
    public int segmentIndex;
    public boolean prepared;
    public String statusText;
    public AdExtra adExtra;
    public boolean preloaded;
    public int displayOrder;
    public String versionTag;
    public FrequencyConfig frequencyConfig;
    public PlayConfig playConfig;
    public String versionCode;
    public int layoutStatus;
    /**
     * Created on demand by setVideoInfo; setVideoPlayInfo replaces it outright, and hasVideo asks
     * VideoPlayInfo for the video of the whole ad.
     */
    public VideoPlayInfo videoPlayInfo;
    /**
     * Besides being serialized itself, this flag decides whether toJson adds the payload object.
     */
    public boolean visible;
    public String adName;
    /**
     * -1 until setIndex is called; toJson writes the stored value as is, so -1 is what an
     * unindexed ad serializes.
     */
    public int index = -1;
    /**
     * Starts as an empty list and grows through addImage. hasValidMedia and toJson read each
     * entry, so entries are expected to be non-null.
     */
    public List<ImageInfo> images = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    public List<String> descriptions = new ArrayList<>();
    /**
     * Part of the identity used by equals and hashCode, so setSessionKey on an ad already held in
     * a hash-based collection changes its hash while it sits there.
     */
    public String sessionKey = StringHelper.getString("");
    public String extraText = StringHelper.getString("");
    /**
     * adRetry, lastPlay and lastAttempt start at -1 and are serialized unchanged until their
     * setters run.
     */
    public int adRetry = -1;
    public long lastPlay = -1L;
    public long lastAttempt = -1L;
    /**
     * Construction time in milliseconds; getCacheTime returns this value, and setCreateTime can
     * overwrite it.
     */
    public long createTime = System.currentTimeMillis();
    /**
     * A fresh random UUID string for each instance, replaced only through setRequestId.
     */
    public String requestId = UUID.randomUUID().toString();
    public String sceneName = "";
    /**
     * Starts at -200 and is written by toJson as stored; setErrorCode is the sole writer in this
     * class.
     */
    public int errorCode = -200;
    /**
     * Raw value; getBonus returns it only when the speed factor is exactly 100 and the
     * NativeConfig mode is not 2.
     */
    public int bonus = 0;
    /**
     * Non-null by default, but setSwitchFlags can store null, which is why toJson checks it before
     * writing the six switch values.
     */
    public SwitchFlags switchFlags = new SwitchFlags();
    public int loopMode = 1;
    public int payMode = 0;
    public int counter = 0;
    public int dispatchCount = 0;
    public int sceneType = 1;
    public int visibleState = 0;
    public int qualityLevel = 0;
    public int rank = 0;
    public int sceneCode = 1;
    public boolean displayFlag = false;
    /**
     * getHrMode rewrites any value other than 2 to 1 on read, so only 1 and 2 are ever returned.
     */
    public int hrMode = 1;
    /**
     * getSpeedFactor rewrites a value of 0 or below to 100, and getBonus pays out only when the
     * factor reads as exactly 100.
     */
    public float speedFactor = 100.0F;
    public int retryCount = 0;
    /**
     * Default 2, while setPageCount stores 3 for any value outside 1..9, so an unset ad and one
     * set with a bad value differ.
     */
    public int pageCount = 2;
    public int errorCount = 0;
    /**
     * setPercentLimit ignores values outside 0..100 and keeps the previous value, so the field
     * starts and stays within that range unless assigned directly.
     */
    public int percentLimit = 100;
    /**
     * retryLevel and gapLevel default to 2, the same value their setters store for unsupported
     * input.
     */
    public int retryLevel = 2;
    public int gapLevel = 2;
    /**
     * getRatioThreshold resets values outside 0.07..0.175 to 0.07 on read, matching this default.
     */
    public float ratioThreshold = 0.07F;
    /**
     * getPercent resets values outside 0..50 to 0 on read.
     */
    public float percent = 0.0F;
    /**
     * -1 until setRenderType; isRenderTypeThree is true only for 3.
     */
    public int renderType = -1;
    /**
     * Seconds, not milliseconds: setStartedAt stores the current time divided by 1000 when given
     * 0.
     */
    public long startedAt = 0L;
    public boolean supported = true;
    public int wrapWidth = -1;
    public int cursor = 0;
    /**
     * Width in milliseconds of the window used by reportTouchIfFresh; 0 or below turns that
     * reporting off.
     */
    public int cacheDuration = 0;
    /**
     * Set by touch to the current time in milliseconds; 0 means touch was never called, which
     * reportTouchIfFresh treats as no prior touch.
     */
    public long lastTouchTime = 0L;
    /**
     * Counts repeat touches found by reportTouchIfFresh and is included in the report it sends.
     */
    public int touchCount = 0;

    /**
     * Null-safe stamp of the current time. It has to run before reportTouchIfFresh for that method
     * to find anything, and it is the sole place that advances lastTouchTime.
     */
    public static void touch(AdModel adModel) {
        if (adModel == null) {
            return;
        }
        adModel.lastTouchTime = System.currentTimeMillis();
    }

    /**
     * True only when dataJson exists and its value under the StringHelper key reads as 1 through
     * optInt, which gives 0 for a missing or non-numeric value. A null adModel throws inside the
     * try and is caught, so it also yields false.
     */
    public static boolean isDataFlagSet(AdModel adModel) {
        try {
            if (adModel.getDataJson() != null && adModel.getDataJson().optInt(StringHelper.getString("")) == 1) {
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Null-safe: a missing model counts as switched off.
     */
    public static boolean isSwitchOn(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return adModel.switchOn == 1;
    }

    /**
     * Null-safe: true only when rank is exactly 1; the default rank of 0 gives false.
     */
    public static boolean isRankOne(AdModel adModel) {
        return adModel != null && adModel.getRank() == 1;
    }

    /**
     * Does no null check, unlike the checks above; it is used inside the report built by
     * reportTouchIfFresh, which has already rejected a null model.
     */
    public static int getCacheDuration(AdModel adModel) {
        return adModel.cacheDuration;
    }

    /**
     * No null check either; used with getCacheDuration when building the touch report.
     */
    public static int getTouchCount(AdModel adModel) {
        return adModel.touchCount;
    }

    /**
     * Null-safe membership test on category against 5, 15 and 166; every other category, including
     * the default 0, gives false.
     */
    public static boolean isSpecialCategory(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return adModel.getCategory() == 5 || adModel.getCategory() == 15 || adModel.getCategory() == 166;
    }

    /**
     * Used by toJson for its display section; with no displaySettings it returns 5.0 instead of
     * asking the settings object.
     */
    private float getLimitValue() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return 5.0F;
        }
        return displaySettings.getLimit();
    }

    // Counts and reports a touch that happens within the cache duration after the last touch.
    public static boolean reportTouchIfFresh(AdModel adModel) {
        // Starts false so that every early exit and the stale-touch path return false without
        // reporting.
        boolean fresh = false;
        if (adModel == null) {
            return false;
        }
        // lastTouchTime of 0 or less means touch was never called, so there is no earlier touch to
        // compare against.
        if (adModel.lastTouchTime <= 0L) {
            return false;
        }
        // A cacheDuration of 0 or less turns the check off instead of making every touch stale.
        if (adModel.cacheDuration <= 0) {
            return false;
        }
        // Strict comparison in milliseconds. With lastTouchTime 10000 and cacheDuration 3000, a
        // call at 12500 gives 2500 and is fresh, while a call at 13000 gives 3000 and is not.
        // lastTouchTime is not moved here, so the window keeps counting from the last touch call.
        if (System.currentTimeMillis() - adModel.lastTouchTime < adModel.cacheDuration) {
            fresh = true;
        }
        if (fresh) {
            // Incremented before the task is queued, so the reported count includes this touch.
            adModel.touchCount++;
            // The event is built later by the reporter through buildRequest, so the touch count
            // and duration are read at build time and can reflect further touches made in between.
            AdStatsReporter.getInstance().report(new EventTask() {
                @Override
                public EventRequest buildRequest() throws JSONException {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(StringHelper.getString(""), AdModel.getTouchCount(adModel));
                    jSONObject.put(StringHelper.getString(""), AdModel.getCacheDuration(adModel));
                    // The ad's raw jsonPayload is passed as the category, and the two counters go
                    // as a JSON string in the detail.
                    return ReportParams.create().setType(StringHelper.getString("")).setCategory(adModel.getJsonPayload())
                            .setDetail(jSONObject.toString());
                }
            }, StringHelper.getString(""));
        }
        return fresh;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public int getIndex() {
        return index;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setClickFlag(int clickFlag) {
        this.clickFlag = clickFlag;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setDataJson(JSONObject dataJson) {
        this.dataJson = dataJson;
    }

    public void setReplayFlag(boolean replayFlag) {
        this.replayFlag = replayFlag;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setExtraObject(JSONObject extraObject) {
        this.extraObject = extraObject;
    }

    public void setMutedFlag(boolean mutedFlag) {
        this.mutedFlag = mutedFlag;
    }

    public boolean isBidModeOne() {
        return bidMode == 1;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setBidData(String bidData) {
        this.bidData = bidData;
    }

    public int getSessionState() {
        return sessionState;
    }

    public void setVisibleState(int visibleState) {
        this.visibleState = visibleState;
    }

    public String getLabel() {
        return label;
    }

    public float getSpeedFactor() {
        // Repairs the stored field on read, so a 0 or negative factor becomes 100 permanently once
        // any caller, toJson included, reads it.
        if (speedFactor <= 0.0F) {
            speedFactor = 100.0F;
        }
        return speedFactor * 1000.0F / 1000.0F;
    }

    public int getPageCount() {
        return pageCount;
    }

    public JSONObject getExtraMapJson() {
        return extraMapJson;
    }

    public int getCategory() {
        return category;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isDisplayFlag() {
        return displayFlag;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setUpdateStamp(long updateStamp) {
        this.updateStamp = updateStamp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAdJson(JSONObject adJson) {
        this.adJson = adJson;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isReadyAndValid() {
        // Both parts are needed: adReady must be true and dataType must be exactly 1.
        return adReady && isDataTypeOne();
    }

    public ItemGroup getItemGroup() {
        return itemGroup;
    }

    public void setDispatchCount(int dispatchCount) {
        this.dispatchCount = dispatchCount;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public CacheRecord getCacheRecord() {
        return cacheRecord;
    }

    public AdDisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    public int getHrMode() {
        // Normalizes and stores, so after any read the field holds 1 or 2; a value set to 5 reads
        // back and stays as 1.
        if (hrMode != 2) {
            hrMode = 1;
        }
        return hrMode;
    }

    public JSONObject getExtraPayload() {
        return extraPayload;
    }

    // Only 1 and 2 are accepted; anything else falls back to 2.
    public void setGapLevel(double value) {
        // The double is compared exactly: 1.0 stores 1 and 2.0 stores 2, while 1.5, 3.0 or NaN
        // fail both equality tests and store 2.
        gapLevel = value != 2.0 && value != 1.0 ? 2 : (int) value;
    }

    public void setSpeedFactor(float speedFactor) {
        this.speedFactor = speedFactor;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        // Creates the holder on first use, so setVideoInfo can be called on a fresh ad; later
        // calls reuse the same holder and only replace its video.
        if (videoPlayInfo == null) {
            videoPlayInfo = new VideoPlayInfo();
        }
        videoPlayInfo.setVideoInfo(videoInfo);
    }

    public void setDislikeGroup(FilterGroup dislikeGroup) {
        this.dislikeGroup = dislikeGroup;
    }

    public void setMaterialDetails(MaterialDetails materialDetails) {
        this.materialDetails = materialDetails;
    }

    public void setSwitchPair(SwitchPair switchPair) {
        this.switchPair = switchPair;
    }

    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    public void setFlagInfo(FlagInfo flagInfo) {
        this.flagInfo = flagInfo;
    }

    public void setAdContext(AdContext adContext) {
        this.adContext = adContext;
    }

    public void setAdMeta(AdMeta adMeta) {
        this.adMeta = adMeta;
    }

    public void setSnapshot(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public void setLoadPolicy(LoadPolicy loadPolicy) {
        this.loadPolicy = loadPolicy;
    }

    public void setAdExtra(AdExtra adExtra) {
        this.adExtra = adExtra;
    }

    public void setStateTracker(StateTracker stateTracker) {
        this.stateTracker = stateTracker;
    }

    public void setFeedbackConfig(FeedbackConfig feedbackConfig) {
        this.feedbackConfig = feedbackConfig;
    }

    public void setReportConfig(ReportConfig reportConfig) {
        this.reportConfig = reportConfig;
    }

    public void setAppInfo(AppInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setPolicy(PolicyConfig policy) {
        this.policy = policy;
    }

    public void setConfigBlock(AdFeatureUtils configBlock) {
        this.configBlock = configBlock;
    }

    public void setDisplaySettings(AdDisplaySettings displaySettings) {
        this.displaySettings = displaySettings;
    }

    public void setPlayConfig(PlayConfig playConfig) {
        this.playConfig = playConfig;
    }

    public void setVideoPlayInfo(VideoPlayInfo videoPlayInfo) {
        this.videoPlayInfo = videoPlayInfo;
    }

    public void setFeedback(FeedbackInfo feedback) {
        this.feedback = feedback;
    }

    public void setActionConfig(ActionConfig actionConfig) {
        this.actionConfig = actionConfig;
    }

    public void setFrequencyConfig(FrequencyConfig frequencyConfig) {
        this.frequencyConfig = frequencyConfig;
    }

    public void setCurrentImage(ImageInfo currentImage) {
        this.currentImage = currentImage;
    }

    public void setAdSettings(AdSettings adSettings) {
        this.adSettings = adSettings;
    }

    public void setSwitchFlags(SwitchFlags switchFlags) {
        this.switchFlags = switchFlags;
    }

    public void setReportItem(ReportItem reportItem) {
        this.reportItem = reportItem;
    }

    public void setFrequencyRule(FrequencyConfig2 frequencyRule) {
        this.frequencyRule = frequencyRule;
    }

    public void setConfigMap(AdConfigMap configMap) {
        this.configMap = configMap;
    }

    public void setInteractionConfig(AdInteractionConfig interactionConfig) {
        this.interactionConfig = interactionConfig;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setNativeConfig(NativeConfig nativeConfig) {
        this.nativeConfig = nativeConfig;
    }

    public void setCacheRecord(CacheRecord cacheRecord) {
        this.cacheRecord = cacheRecord;
    }

    public void setSwitchConfig(SwitchConfig switchConfig) {
        this.switchConfig = switchConfig;
    }

    // Loads the template as soon as an id is known.
    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
        // A null templateInfo is stored but starts no load.
        if (templateInfo != null) {
            String templateId = templateInfo.getId();
            // Read back through the field just assigned; it is the same object as the parameter.
            String templateUrl = this.templateInfo.getUrl();
            // Only the id is checked, so the load can be started with an empty or null URL;
            // calling the setter again with the same id starts the load again.
            if (!TextUtils.isEmpty(templateId)) {
                UgenoTemplateLoader.load(templateId, templateUrl);
            }
        }
    }

    public void setWebFilter(z webFilter) {
        this.webFilter = webFilter;
    }

    public void setFrequencyControl(FrequencyConfig3 frequencyControl) {
        this.frequencyControl = frequencyControl;
    }

    public void setTemplateData(TemplateData templateData) {
        this.templateData = templateData;
    }

    public void setUgenoTemplate(LayoutTemplate ugenoTemplate) {
        this.ugenoTemplate = ugenoTemplate;
    }

    // A null value keeps a copy of the current store info instead of clearing it.
    public void setStoreInfo(StoreInfo storeInfo) {
        // Example: with a current value S, setStoreInfo(null) leaves a new WrappedStoreInfo around
        // S; calling it again wraps that wrapper. With no current value, null leaves the field
        // null.
        if (storeInfo == null) {
            StoreInfo currentStoreInfo = this.storeInfo;
            if (currentStoreInfo != null) {
                // The return exits at once; the non-null branch below stores the argument directly
                // with no wrapping.
                this.storeInfo = new WrappedStoreInfo(currentStoreInfo);
                return;
            }
        } else {
            this.storeInfo = storeInfo;
        }
    }

    public void setSdkInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void parseItemGroup(JSONObject jSONObject) {
        // A null argument leaves any existing itemGroup untouched; a non-null one always replaces
        // it, even if neither section is present.
        if (jSONObject != null) {
            itemGroup = new ItemGroup();
            // A missing title section leaves the group title unset instead of empty.
            JSONObject titleJson = jSONObject.optJSONObject(StringHelper.getString(""));
            if (titleJson != null) {
                itemGroup.setTitle(titleJson.optString(StringHelper.getString("")));
            }
            JSONObject mediaJson = jSONObject.optJSONObject(StringHelper.getString(""));
            if (mediaJson != null) {
                // Images and videos are independent: either array may be missing and the other is
                // still parsed.
                JSONArray imageArray = mediaJson.optJSONArray(StringHelper.getString(""));
                int videoIndex = 0;
                if (imageArray != null) {
                    // The list is attached to the group before it is filled, so the group holds
                    // the same list instance that the loop adds to.
                    ArrayList<ImageInfo> imageList = new ArrayList<>();
                    itemGroup.setImages(imageList);
                    for (int imageIndex = 0; imageIndex < imageArray.length(); imageIndex++) {
                        JSONObject imageJson = imageArray.optJSONObject(imageIndex);
                        // Array slots that are not objects are skipped, so the list can be shorter
                        // than the JSON array.
                        if (imageJson != null) {
                            ImageInfo image = new ImageInfo();
                            // optInt returns 0 and optString returns an empty string for absent
                            // keys, so an image with missing fields still gets added with zero
                            // size and empty URL.
                            image.setWidth(imageJson.optInt(StringHelper.getString("")));
                            image.setHeight(imageJson.optInt(StringHelper.getString("")));
                            image.setUrl(imageJson.optString(StringHelper.getString("")));
                            imageList.add(image);
                        }
                    }
                }
                JSONArray videoArray = mediaJson.optJSONArray(StringHelper.getString(""));
                if (videoArray != null) {
                    ArrayList<VideoInfo> videoList = new ArrayList<>();
                    itemGroup.setVideos(videoList);
                    // Uses the counter declared before the image loop; it starts at 0 and is
                    // advanced only by this loop.
                    for (; videoIndex < videoArray.length(); videoIndex++) {
                        JSONObject videoJson = videoArray.optJSONObject(videoIndex);
                        if (videoJson != null) {
                            VideoInfo videoInfo = new VideoInfo();
                            videoInfo.setCoverUrl(videoJson.optString(StringHelper.getString("")));
                            videoInfo.setVideoUrl(videoJson.optString(StringHelper.getString("")));
                            // optDouble returns NaN for a missing or non-numeric duration, and
                            // that NaN is stored in the VideoInfo.
                            videoInfo.setDuration(videoJson.optDouble(StringHelper.getString("")));
                            videoInfo.setResolution(videoJson.optString(StringHelper.getString("")));
                            videoList.add(videoInfo);
                        }
                    }
                }
            }
        }
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public int getGapLevel() {
        return gapLevel;
    }

    public void setQualityLevel(int qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getKey() {
        return key;
    }

    public void setAdTypeCode(int adTypeCode) {
        this.adTypeCode = adTypeCode;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public static boolean hasVideo(AdModel adModel) {
        // Delegates entirely to VideoPlayInfo, passing the whole model rather than the
        // videoPlayInfo field.
        return VideoPlayInfo.getVideoInfo(adModel) != null;
    }

    // A video ad is valid on its own; otherwise every image must be valid (three images for category 4).
    public boolean hasValidMedia() {
        // A valid video short-circuits the check, so image rules do not apply to video ads.
        if (VideoAdChecker.isValidVideo(this)) {
            return true;
        }
        // Without a video, at least one image is required.
        if (images.isEmpty()) {
            return false;
        }
        // Example: a category 4 ad with two valid images fails here, while a category 4 ad with
        // three valid images goes on to the per-image check.
        if (category == 4 && images.size() < 3) {
            return false;
        }
        // One invalid image fails the whole ad, and each entry is dereferenced, so a null entry
        // added through addImage would throw here.
        for (ImageInfo image : images) {
            if (!image.isValid()) {
                return false;
            }
        }
        return true;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public AdContext getAdContext() {
        return adContext;
    }

    public int getCounter() {
        return counter;
    }

    public void setExtraMode(int extraMode) {
        this.extraMode = extraMode;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public boolean isStatusOne() {
        return getStatus() == 1;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getLayoutFlag() {
        return layoutFlag;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once, before any field is read.
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> otherClass = o.getClass();
            // Exact class match, so instances of any subclass are never equal to an AdModel and
            // vice versa.
            if (AdModel.class == otherClass) {
                AdModel other = (AdModel) o;
                // Both sessionKey and jsonPayload must match; hashCode uses the same two fields,
                // which keeps equal objects with equal hashes.
                if (sessionKey.equals(other.sessionKey) && jsonPayload.equals(other.jsonPayload)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getVersionTag() {
        return versionTag;
    }

    public SwitchFlags getSwitchFlags() {
        return switchFlags;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public String getRequestId() {
        return requestId;
    }

    public JSONObject toJson() {
        // Every key here is resolved through StringHelper. Puts are grouped into try blocks: an
        // exception stops the rest of its own block but keeps entries already written, and later
        // blocks still run.
        JSONObject jSONObject = new JSONObject();
        // This first block holds most of the fields; if any put or nested write in it throws,
        // everything after that point in the block, down to the width, is skipped.
        try {
            jSONObject.put(StringHelper.getString(""), getUserId());
            jSONObject.put(StringHelper.getString(""), getStartedAt());
            jSONObject.put(StringHelper.getString(""), getAdType());
            jSONObject.put(StringHelper.getString(""), getChannel());
            jSONObject.put(StringHelper.getString(""), getRank());
            jSONObject.put(StringHelper.getString(""), getIndex());
            jSONObject.put(StringHelper.getString(""), getMediaSource());
            jSONObject.put(StringHelper.getString(""), getAdJson());
            jSONObject.put(StringHelper.getString(""), getExtraPayload());
            jSONObject.put(StringHelper.getString(""), getSessionKey());
            jSONObject.put(StringHelper.getString(""), getVersionTag());
            jSONObject.put(StringHelper.getString(""), getExtraKey());
            jSONObject.put(StringHelper.getString(""), isConfigured());
            jSONObject.put(StringHelper.getString(""), getBonus());
            jSONObject.put(StringHelper.getString(""), getErrorCode());
            jSONObject.put(StringHelper.getString(""), getPayMode());
            jSONObject.put(StringHelper.getString(""), getSceneType());
            jSONObject.put(StringHelper.getString(""), getConfigVersion());
            jSONObject.put(StringHelper.getString(""), getSceneCode());
            jSONObject.put(StringHelper.getString(""), isCompleted());
            jSONObject.put(StringHelper.getString(""), getAdRetry());
            jSONObject.put(StringHelper.getString(""), getLastPlay());
            jSONObject.put(StringHelper.getString(""), getLastAttempt());
            jSONObject.put(StringHelper.getString(""), getPageType());
            // retryLevel and gapLevel are nested in their own object rather than written at the
            // top level.
            JSONObject levelJson = new JSONObject();
            levelJson.put(StringHelper.getString(""), getRetryLevel());
            levelJson.put(StringHelper.getString(""), getGapLevel());
            jSONObject.put(StringHelper.getString(""), levelJson);
            ImageInfo image = getCurrentImage();
            // The current image is written only when it has a non-empty URL, so an image with just
            // a size is dropped.
            if (image != null && !TextUtils.isEmpty(image.getUrl())) {
                JSONObject imageJson = new JSONObject();
                imageJson.put(StringHelper.getString(""), image.getUrl());
                imageJson.put(StringHelper.getString(""), image.getWidth());
                imageJson.put(StringHelper.getString(""), image.getHeight());
                jSONObject.put(StringHelper.getString(""), imageJson);
            }
            JSONObject dataJson = getDataJson();
            if (dataJson != null) {
                jSONObject.put(StringHelper.getString(""), dataJson);
            }
            JSONObject sourceJson = getSourceJson();
            if (sourceJson != null) {
                jSONObject.put(StringHelper.getString(""), sourceJson);
            }
            SwitchFlags switchFlags = getSwitchFlags();
            // Guard needed because setSwitchFlags can store null even though the field starts
            // non-null.
            if (switchFlags != null) {
                JSONObject switchJson = new JSONObject();
                switchJson.put(StringHelper.getString(""), switchFlags.enableClick);
                switchJson.put(StringHelper.getString(""), switchFlags.enableSkip);
                switchJson.put(StringHelper.getString(""), switchFlags.enableMute);
                switchJson.put(StringHelper.getString(""), switchFlags.enableReplay);
                switchJson.put(StringHelper.getString(""), switchFlags.enableClose);
                switchJson.put(StringHelper.getString(""), switchFlags.enableTimer);
                jSONObject.put(StringHelper.getString(""), switchJson);
            }
            StoreInfo storeInfo = getStoreInfo();
            if (storeInfo != null) {
                // The store info is turned into JSON by AdSlotConfigUtils, so its shape is set
                // there and not in this class.
                JSONObject storeJson = AdSlotConfigUtils.toJson(storeInfo);
                jSONObject.put(StringHelper.getString(""), storeJson);
            }
            List<ImageInfo> imageList = getImages();
            // The images list is written as an array of five values per entry; an empty list still
            // yields an empty array.
            if (imageList != null) {
                JSONArray imageArray = new JSONArray();
                for (ImageInfo imageInfo : imageList) {
                    JSONObject imageItem = new JSONObject();
                    imageItem.put(StringHelper.getString(""), imageInfo.getUrl());
                    imageItem.put(StringHelper.getString(""), imageInfo.getWidth());
                    imageItem.put(StringHelper.getString(""), imageInfo.getHeight());
                    imageItem.put(StringHelper.getString(""), imageInfo.getSize());
                    imageItem.put(StringHelper.getString(""), imageInfo.getType());
                    imageArray.put(imageItem);
                }
                jSONObject.put(StringHelper.getString(""), imageArray);
            }
            List<String> tags2 = getTags();
            if (tags2 != null) {
                JSONArray tagArray = new JSONArray();
                for (String tag : tags2) {
                    tagArray.put(tag);
                }
                jSONObject.put(StringHelper.getString(""), tagArray);
            }
            List<String> descriptions2 = getDescriptions();
            if (descriptions2 != null) {
                JSONArray descriptionArray = new JSONArray();
                for (String description : descriptions2) {
                    descriptionArray.put(description);
                }
                jSONObject.put(StringHelper.getString(""), descriptionArray);
            }
            // Plain put of a null String leaves no entry under org.json, so unset strings such as
            // layoutName or label are simply absent from the result.
            jSONObject.put(StringHelper.getString(""), getLayoutName());
            jSONObject.put(StringHelper.getString(""), getLabel());
            jSONObject.put(StringHelper.getString(""), getUpdateStamp());
            jSONObject.put(StringHelper.getString(""), getAppId());
            jSONObject.put(StringHelper.getString(""), getJsonPayload());
            jSONObject.put(StringHelper.getString(""), getAdName());
            jSONObject.put(StringHelper.getString(""), getCategory());
            jSONObject.put(StringHelper.getString(""), getRewardType());
            jSONObject.put(StringHelper.getString(""), getAdTypeCode());
            jSONObject.put(StringHelper.getString(""), getVersionCode());
            jSONObject.put(StringHelper.getString(""), getLoopMode());
            jSONObject.put(StringHelper.getString(""), getCounter());
            jSONObject.put(StringHelper.getString(""), getDispatchCount());
            jSONObject.put(StringHelper.getString(""), getWrapWidth());
            // These getters normalize on read, so toJson can rewrite hrMode, speedFactor,
            // ratioThreshold and percent in the object itself while serializing.
            jSONObject.put(StringHelper.getString(""), getHrMode());
            jSONObject.put(StringHelper.getString(""), getSpeedFactor());
            jSONObject.put(StringHelper.getString(""), getRatioThreshold());
            jSONObject.put(StringHelper.getString(""), getPercent());
            ReportItem reportItem = getReportItem();
            if (reportItem != null) {
                JSONObject reportJson = new JSONObject();
                reportJson.put(StringHelper.getString(""), reportItem.getTitle());
                reportJson.put(StringHelper.getString(""), reportItem.getDescription());
                reportJson.put(StringHelper.getString(""), reportItem.getIconUrl());
                reportJson.put(StringHelper.getString(""), reportItem.getScore());
                reportJson.put(StringHelper.getString(""), reportItem.getCount());
                reportJson.put(StringHelper.getString(""), reportItem.getUrl());
                reportJson.put(StringHelper.getString(""), reportItem.getSize());
                jSONObject.put(StringHelper.getString(""), reportJson);
            }
            SwitchPair switchPair = getSwitchPair();
            if (switchPair != null) {
                // The switch pair supplies its own JSON and is stored as a nested value, unlike
                // the config objects below that write straight into the top-level object.
                jSONObject.put(StringHelper.getString(""), switchPair.toJson());
            }
            // Each of these objects writes its keys into the top-level object itself; this method
            // decides only whether they run and in what order.
            if (getFeedbackConfig() != null) {
                getFeedbackConfig().writeTo(jSONObject);
            }
            if (getPlayConfig() != null) {
                getPlayConfig().writeTo(jSONObject);
            }
            if (getExtraInfo() != null) {
                getExtraInfo().writeTo(jSONObject);
            }
            // getDislikeGroup calls DislikeManager.ensureInitialized each time, so this check and
            // the following call both trigger it.
            if (getDislikeGroup() != null) {
                getDislikeGroup().fillJson(jSONObject);
            }
            if (getNativeConfig() != null) {
                getNativeConfig().toJson(jSONObject);
            }
            if (getSwitchConfig() != null) {
                getSwitchConfig().toJson(jSONObject);
            }
            if (getAdExtra() != null) {
                getAdExtra().toJson(jSONObject);
            }
            if (getConfigBlock() != null) {
                getConfigBlock().writeTo(jSONObject);
            }
            if (getFrequencyConfig() != null) {
                getFrequencyConfig().toJson(jSONObject);
            }
            if (getFlagInfo() != null) {
                getFlagInfo().putInto(jSONObject);
            }
            if (getActionConfig() != null) {
                getActionConfig().toJson(jSONObject);
            }
            if (getFrequencyRule() != null) {
                getFrequencyRule().toJson(jSONObject);
            }
            jSONObject.put(StringHelper.getString(""), getSegmentValue());
            jSONObject.put(StringHelper.getString(""), getLastUpdate());
            jSONObject.put(StringHelper.getString(""), getCallbackKey());
            jSONObject.put(StringHelper.getString(""), getSceneName());
            jSONObject.put(StringHelper.getString(""), getErrorCount());
            jSONObject.put(StringHelper.getString(""), getFlagStatus());
            jSONObject.put(StringHelper.getString(""), getNativeVersion());
            if (getVideoPlayInfo() != null) {
                getVideoPlayInfo().writeTo(jSONObject);
            }
            if (getAdSettings() != null) {
                getAdSettings().toJson(jSONObject);
            }
            jSONObject.put(StringHelper.getString(""), getVisibleState());
            jSONObject.put(StringHelper.getString(""), getQualityLevel());
            // Built from getters with fixed fallbacks, so the display object is written with
            // default values even when displaySettings is null; the three nested configs become
            // null in that case.
            JSONObject displayJson = new JSONObject();
            displayJson.put(StringHelper.getString(""), getCountdown());
            displayJson.put(StringHelper.getString(""), getButtonText());
            displayJson.put(StringHelper.getString(""), getInterval());
            displayJson.put(StringHelper.getString(""), getActionType());
            displayJson.put(StringHelper.getString(""), getRotation());
            displayJson.put(StringHelper.getString(""), getMaxCount());
            displayJson.put(StringHelper.getString(""), getDisplayMode());
            displayJson.put(StringHelper.getString(""), getColor());
            displayJson.put(StringHelper.getString(""), getHint());
            displayJson.put(StringHelper.getString(""), getCloseSize());
            displayJson.put(StringHelper.getString(""), getSizeConfig() != null ? getSizeConfig().toJson() : null);
            displayJson.put(StringHelper.getString(""), getTimeConfig() != null ? getTimeConfig().toJson() : null);
            // getLimitValue supplies 5.0 as the fallback when displaySettings is missing.
            displayJson.put(StringHelper.getString(""), getLimitValue());
            displayJson.put(StringHelper.getString(""), getSizeRange() != null ? getSizeRange().toJson() : null);
            jSONObject.put(StringHelper.getString(""), displayJson);
            JSONObject policyJson = new JSONObject();
            policyJson.put(StringHelper.getString(""), getPolicyType());
            policyJson.put(StringHelper.getString(""), getPolicyLimit());
            policyJson.put(StringHelper.getString(""), getPolicyValue());
            // Mode and flag are read directly from policy with inline fallbacks of 1 and 0, while
            // type, limit and value go through getters with their own fallbacks.
            policyJson.put(StringHelper.getString(""), policy == null ? 1 : policy.getMode());
            policyJson.put(StringHelper.getString(""), policy == null ? 0 : policy.getFlag());
            jSONObject.put(StringHelper.getString(""), policyJson);
            JSONObject loadJson = new JSONObject();
            loadJson.put(StringHelper.getString(""), getLoadValue());
            loadJson.put(StringHelper.getString(""), getLoadLimit());
            loadJson.put(StringHelper.getString(""), getLoadMaxValue());
            jSONObject.put(StringHelper.getString(""), loadJson);
            // Extras are copied entry by entry into a new object; a null map writes nothing, while
            // an empty map writes an empty object.
            if (getExtras() != null) {
                JSONObject extrasJson = new JSONObject();
                Set<Map.Entry<String, Object>> entrySet = getExtras().entrySet();
                if (entrySet != null && !entrySet.isEmpty()) {
                    for (Map.Entry<String, Object> entry : entrySet) {
                        extrasJson.put(entry.getKey(), entry.getValue());
                    }
                }
                jSONObject.put(StringHelper.getString(""), extrasJson);
            }
            jSONObject.put(StringHelper.getString(""), isMutedFlag());
            // Goes through getValueIndexOrZero, so an excluded ad serializes 0 here whatever
            // valueIndex holds.
            jSONObject.put(StringHelper.getString(""), getValueIndexOrZero());
            jSONObject.put(StringHelper.getString(""), getSessionState());
            jSONObject.put(StringHelper.getString(""), switchOn);
            jSONObject.put(StringHelper.getString(""), cacheDuration);
            TemplateData templateData = getTemplateData();
            if (templateData != null) {
                JSONObject templateJson = new JSONObject();
                templateJson.put(StringHelper.getString(""), templateData.getId());
                templateJson.put(StringHelper.getString(""), templateData.getUrl());
                templateJson.put(StringHelper.getString(""), templateData.getMd5());
                templateJson.put(StringHelper.getString(""), templateData.getVersion());
                jSONObject.put(StringHelper.getString(""), templateJson);
            }
            LayoutTemplate ugenoTemplate = getUgenoTemplate();
            if (ugenoTemplate != null) {
                JSONObject ugenoJson = new JSONObject();
                ugenoJson.put(StringHelper.getString(""), ugenoTemplate.getId());
                ugenoJson.put(StringHelper.getString(""), ugenoTemplate.getUrl());
                ugenoJson.put(StringHelper.getString(""), ugenoTemplate.getMd5());
                ugenoJson.put(StringHelper.getString(""), ugenoTemplate.getVersion());
                ugenoJson.putOpt(StringHelper.getString(""), ugenoTemplate.getData());
                jSONObject.put(StringHelper.getString(""), ugenoJson);
            }
            jSONObject.put(StringHelper.getString(""), getVariant());
            jSONObject.put(StringHelper.getString(""), getSequence());
            jSONObject.put(StringHelper.getString(""), getSign());
            jSONObject.put(StringHelper.getString(""), getKey());
            jSONObject.put(StringHelper.getString(""), getSdkInfo());
            jSONObject.put(StringHelper.getString(""), isVisible());
            // The payload is written only for visible ads; the visibility flag itself is always
            // written just before.
            if (isVisible()) {
                jSONObject.put(StringHelper.getString(""), getPayload());
            }
            jSONObject.put(StringHelper.getString(""), getCacheTag());
            jSONObject.put(StringHelper.getString(""), isDisplayFlag());
            MaterialDetails materialDetails = getMaterialDetails();
            if (materialDetails != null) {
                JSONObject materialJson = new JSONObject();
                materialJson.put(StringHelper.getString(""), materialDetails.getTitle());
                materialJson.put(StringHelper.getString(""), materialDetails.getSubtitle());
                materialJson.put(StringHelper.getString(""), materialDetails.getImageUrl());
                materialJson.put(StringHelper.getString(""), materialDetails.getDescription());
                materialJson.put(StringHelper.getString(""), materialDetails.getVersion());
                materialJson.put(StringHelper.getString(""), materialDetails.getPackageName());
                materialJson.put(StringHelper.getString(""), materialDetails.getAuthor());
                materialJson.put(StringHelper.getString(""), materialDetails.getLinkUrl());
                materialJson.put(StringHelper.getString(""), materialDetails.getPolicyUrl());
                materialJson.put(StringHelper.getString(""), materialDetails.getSize());
                materialJson.put(StringHelper.getString(""), materialDetails.getUpdateTime());
                materialJson.put(StringHelper.getString(""), materialDetails.getExtra());
                jSONObject.put(StringHelper.getString(""), materialJson);
            }
            TemplateInfo templateInfo = getTemplateInfo();
            if (templateInfo != null) {
                JSONObject templateInfoJson = new JSONObject();
                templateInfoJson.put(StringHelper.getString(""), templateInfo.getId());
                templateInfoJson.put(StringHelper.getString(""), templateInfo.getUrl());
                templateInfoJson.put(StringHelper.getString(""), templateInfo.getMd5());
                jSONObject.put(StringHelper.getString(""), templateInfoJson);
            }
            if (getExtraMapJson() != null) {
                jSONObject.put(StringHelper.getString(""), getExtraMapJson());
            }
            jSONObject.put(StringHelper.getString(""), getRenderType());
            jSONObject.put(StringHelper.getString(""), getPriority());
            // Re-applies the 1-or-0 mapping so a directly assigned layoutFlag still serializes as
            // 1 or 0.
            jSONObject.put(StringHelper.getString(""), getLayoutFlag() == 1 ? 1 : 0);
            jSONObject.put(StringHelper.getString(""), getPendingKey());
            jSONObject.put(StringHelper.getString(""), getPageId());
            jSONObject.put(StringHelper.getString(""), getSdkTag());
            jSONObject.put(StringHelper.getString(""), getScriptUrl());
            jSONObject.put(StringHelper.getString(""), getLoadType());
            jSONObject.put(StringHelper.getString(""), getRetryCount());
            jSONObject.put(StringHelper.getString(""), getPercentLimit());
            jSONObject.put(StringHelper.getString(""), getPageCount());
            jSONObject.put(StringHelper.getString(""), getMaxItemCount());
            // getQualityBonus writes 0 unless adType is 4 and cacheTag is empty.
            jSONObject.put(StringHelper.getString(""), getQualityBonus());
            jSONObject.put(StringHelper.getString(""), getSizeLimit());
            jSONObject.put(StringHelper.getString(""), getSegmentIndex());
            jSONObject.put(StringHelper.getString(""), getDisplayOrder());
            jSONObject.put(StringHelper.getString(""), getTimeoutMs());
            jSONObject.put(StringHelper.getString(""), getOrderIndex());
            jSONObject.put(StringHelper.getString(""), getPageTitle());
            jSONObject.put(StringHelper.getString(""), getVideoTime());
            jSONObject.put(StringHelper.getString(""), getVideoQuality());
            jSONObject.put(StringHelper.getString(""), isDeeplinkFlag());
            jSONObject.put(StringHelper.getString(""), getAdSource());
            jSONObject.put(StringHelper.getString(""), getSourceTag());
            jSONObject.put(StringHelper.getString(""), isReplayFlag());
            jSONObject.put(StringHelper.getString(""), getExpireTime());
            jSONObject.put(StringHelper.getString(""), getVersionStamp());
            if (adInfo != null) {
                // adInfo is read from the field rather than through a getter, and it supplies its
                // own JSON value.
                jSONObject.put(StringHelper.getString(""), adInfo.toJsonValue());
            }
            ReportConfig reportConfig = getReportConfig();
            if (reportConfig != null) {
                JSONObject reportConfigJson = new JSONObject();
                reportConfigJson.put(StringHelper.getString(""), reportConfig.getId());
                reportConfigJson.put(StringHelper.getString(""), reportConfig.getName());
                reportConfigJson.put(StringHelper.getString(""), reportConfig.getUrl());
                jSONObject.put(StringHelper.getString(""), reportConfigJson);
            }
            // Last put of the main block; it is skipped whenever anything above it in that block
            // threw.
            jSONObject.put(StringHelper.getString(""), getWidth());
        } catch (Exception unused) {
        }
        // Runs outside any try, so an exception thrown by this write leaves toJson altogether
        // instead of being swallowed.
        if (getFeedback() != null) {
            getFeedback().writeTo(jSONObject);
        }
        // From here on each small group has its own try so that one failing put does not skip
        // unrelated later values.
        try {
            jSONObject.put(StringHelper.getString(""), getStatusText());
            jSONObject.put(StringHelper.getString(""), getLayoutStatus());
            jSONObject.put(StringHelper.getString(""), getPageIndex());
            jSONObject.put(StringHelper.getString(""), getRequestKey());
        } catch (JSONException e2) {
            LogUtils.d(e2);
        }
        try {
            jSONObject.put(StringHelper.getString(""), getBidData());
        } catch (JSONException e3) {
            LogUtils.d(e3);
        }
        z webUrlFilter = getWebFilter();
        if (webUrlFilter != null) {
            webUrlFilter.writeToJson(jSONObject);
        }
        AdConfigMap configMap2 = getConfigMap();
        if (configMap2 != null) {
            configMap2.toJson(jSONObject);
        }
        AppInfo downloadInfo = getAppInfo();
        // The app info is written as its own nested object of six values; a failure inside drops
        // only that object.
        if (downloadInfo != null) {
            try {
                JSONObject appInfoJson = new JSONObject();
                appInfoJson.put(StringHelper.getString(""), downloadInfo.getName());
                appInfoJson.put(StringHelper.getString(""), downloadInfo.getPackageName());
                appInfoJson.put(StringHelper.getString(""), downloadInfo.getDownloadUrl());
                appInfoJson.put(StringHelper.getString(""), downloadInfo.getVersion());
                appInfoJson.put(StringHelper.getString(""), downloadInfo.getSize());
                appInfoJson.put(StringHelper.getString(""), downloadInfo.getMd5());
                jSONObject.put(StringHelper.getString(""), appInfoJson);
            } catch (Exception unused2) {
            }
        }
        TrackInfo trackInfo = getTrackInfo();
        // A failure while building the track object drops that object alone.
        if (trackInfo != null) {
            try {
                JSONObject trackJson = new JSONObject();
                trackJson.put(StringHelper.getString(""), trackInfo.getEventName());
                trackJson.put(StringHelper.getString(""), trackInfo.getCategory());
                trackJson.put(StringHelper.getString(""), trackInfo.getLabel());
                trackJson.put(StringHelper.getString(""), trackInfo.getValue());
                trackJson.put(StringHelper.getString(""), trackInfo.getExtra());
                trackJson.put(StringHelper.getString(""), trackInfo.getUrl());
                trackJson.put(StringHelper.getString(""), trackInfo.getTimestamp());
                jSONObject.put(StringHelper.getString(""), trackJson);
            } catch (Exception unused3) {
            }
        }
        StateTracker stateTracker = getStateTracker();
        if (stateTracker != null) {
            // Nested object supplied by the tracker itself; a JSONException from it is logged and
            // the rest continues.
            try {
                jSONObject.put(StringHelper.getString(""), stateTracker.toJson());
            } catch (JSONException e4) {
                LogUtils.d(e4);
            }
        }
        AdMeta adMeta = getAdMeta();
        if (adMeta != null) {
            try {
                jSONObject.put(StringHelper.getString(""), adMeta.toJson());
            } catch (JSONException unused5) {
            }
        }
        CacheRecord cacheRecord = getCacheRecord();
        if (cacheRecord != null) {
            try {
                jSONObject.put(StringHelper.getString(""), cacheRecord.toJson());
            } catch (JSONException unused6) {
            }
        }
        JSONObject extraObject = getExtraObject();
        if (extraObject != null) {
            try {
                jSONObject.put(StringHelper.getString(""), extraObject);
            } catch (Exception unused7) {
            }
        }
        Snapshot snapshot2 = getSnapshot();
        if (snapshot2 != null) {
            try {
                JSONObject snapshotJson = new JSONObject();
                snapshotJson.put(StringHelper.getString(""), snapshot2.getValue());
                snapshotJson.put(StringHelper.getString(""), snapshot2.getExtra());
                jSONObject.put(StringHelper.getString(""), snapshotJson);
            } catch (Exception unused8) {
            }
        }
        try {
            jSONObject.put(StringHelper.getString(""), isEnableFlag());
        } catch (JSONException e5) {
            LogUtils.d(e5);
        }
        try {
            jSONObject.put(StringHelper.getString(""), getExtraUrl());
            String qualifier3 = getQualifier();
            // qualifier and cursor are written together, and only when the qualifier is non-empty.
            if (!TextUtils.isEmpty(qualifier3)) {
                jSONObject.put(StringHelper.getString(""), qualifier3);
                jSONObject.put(StringHelper.getString(""), getCursor());
            }
        } catch (JSONException e6) {
            LogUtils.d(e6);
        }
        try {
            // These three raw JSON objects are stored as they are, not copied; later changes to
            // them also show up in the returned object.
            jSONObject.put(StringHelper.getString(""), getExtraInfoJson());
            jSONObject.put(StringHelper.getString(""), getCacheJson());
            jSONObject.put(StringHelper.getString(""), getBizJson());
        } catch (JSONException e7) {
            LogUtils.d(e7);
        }
        try {
            // Catches Throwable, so even an Error from this write is swallowed.
            if (frequencyControl != null) {
                frequencyControl.toJson(jSONObject);
            }
        } catch (Throwable th) {
        }
        try {
            // This frequencyRule write runs even when the main block above stopped before reaching
            // its own frequencyRule write.
            if (frequencyRule != null) {
                frequencyRule.toJson(jSONObject);
            }
        } catch (Throwable th2) {
        }
        ItemGroup itemGroup2 = getItemGroup();
        if (itemGroup2 != null) {
            try {
                // Mirrors the layout read by parseItemGroup: a title object, and a media object
                // with an image array and a video array.
                JSONObject groupJson = new JSONObject();
                groupJson.put(StringHelper.getString(""), itemGroup2.getTitle());
                JSONArray groupImageArray = new JSONArray();
                List<ImageInfo> groupImages = itemGroup2.getImages();
                // Null lists and null entries are skipped, yet both arrays are always written,
                // possibly empty.
                if (groupImages != null) {
                    for (ImageInfo imageInfo2 : groupImages) {
                        if (imageInfo2 != null) {
                            JSONObject groupImage = new JSONObject();
                            groupImage.put(StringHelper.getString(""), imageInfo2.getHeight());
                            groupImage.put(StringHelper.getString(""), imageInfo2.getWidth());
                            groupImage.put(StringHelper.getString(""), imageInfo2.getUrl());
                            groupImageArray.put(groupImage);
                        }
                    }
                }
                JSONArray groupVideoArray = new JSONArray();
                List<VideoInfo> groupVideos = itemGroup2.getVideos();
                if (groupVideos != null) {
                    for (VideoInfo videoInfo : groupVideos) {
                        if (videoInfo != null) {
                            JSONObject groupVideo = new JSONObject();
                            groupVideo.put(StringHelper.getString(""), videoInfo.getCoverUrl());
                            groupVideo.put(StringHelper.getString(""), videoInfo.getVideoUrl());
                            groupVideo.put(StringHelper.getString(""), videoInfo.getDuration());
                            groupVideo.put(StringHelper.getString(""), videoInfo.getResolution());
                            groupVideoArray.put(groupVideo);
                        }
                    }
                }
                JSONObject mediaJson = new JSONObject();
                mediaJson.put(StringHelper.getString(""), groupImageArray);
                mediaJson.put(StringHelper.getString(""), groupVideoArray);
                JSONObject itemGroupJson = new JSONObject();
                itemGroupJson.put(StringHelper.getString(""), groupJson);
                itemGroupJson.put(StringHelper.getString(""), mediaJson);
                jSONObject.put(StringHelper.getString(""), itemGroupJson);
            } catch (JSONException unused9) {
            }
        }
        try {
            // Closing group of counters and state; isReadyAndValid is evaluated here and not
            // stored, and any Throwable in the group is swallowed.
            jSONObject.put(StringHelper.getString(""), getClickCount());
            jSONObject.put(StringHelper.getString(""), getDataType());
            jSONObject.put(StringHelper.getString(""), getStatus());
            jSONObject.put(StringHelper.getString(""), isReadyAndValid());
            jSONObject.put(StringHelper.getString(""), getClickFlag());
        } catch (Throwable th3) {
        }
        return jSONObject;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public NativeConfig getNativeConfig() {
        return nativeConfig;
    }

    public void setLayoutStatus(int layoutStatus) {
        this.layoutStatus = layoutStatus;
    }

    public int getActionType() {
        // These display getters share one pattern: with no displaySettings each returns a fixed
        // fallback value, and toJson writes that fallback into its display section.
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return 236;
        }
        return displaySettings.getActionType();
    }

    public String getButtonText() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return "";
        }
        return displaySettings.getButtonText();
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public AdInteractionConfig getInteractionConfig() {
        return interactionConfig;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLastAttempt(long lastAttempt) {
        this.lastAttempt = lastAttempt;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setExtraMapJson(JSONObject extraMapJson) {
        this.extraMapJson = extraMapJson;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public long getStartedAt() {
        return startedAt;
    }

    public int getLoadValue() {
        LoadPolicy loadPolicy = this.loadPolicy;
        if (loadPolicy == null) {
            return 0;
        }
        return loadPolicy.getValue();
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getCountdown() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return 1;
        }
        return displaySettings.getCountdown();
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getPageType() {
        return pageType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setLastPlay(long lastPlay) {
        this.lastPlay = lastPlay;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setSourceJson(JSONObject sourceJson) {
        this.sourceJson = sourceJson;
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    @Override
    public int hashCode() {
        // Example: with sessionKey hash 10 and jsonPayload hash 5 the result is 10 * 31 + 5 = 315;
        // int overflow wraps silently, which is allowed for hash codes.
        int sessionHash = sessionKey.hashCode() * 31;
        return jsonPayload.hashCode() + sessionHash;
    }

    public int getWidth() {
        return width;
    }

    // Only 1 and 2 are accepted; anything else falls back to 2.
    public void setRetryLevel(double value) {
        // Same exact-match rule as setGapLevel: 1.0 stores 1 and 2.0 stores 2, while 0.0, 2.5 or
        // 3.0 store 2.
        retryLevel = value != 2.0 && value != 1.0 ? 2 : (int) value;
    }

    public void setRatioThreshold(float ratioThreshold) {
        this.ratioThreshold = ratioThreshold;
    }

    public void setBidMode(int bidMode) {
        this.bidMode = bidMode;
    }

    public void setVersionStamp(long versionStamp) {
        this.versionStamp = versionStamp;
    }

    public void addImage(ImageInfo image) {
        // Appends without checks; hasValidMedia and toJson dereference every entry, so a null
        // image should not be added.
        images.add(image);
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setAdReady(boolean adReady) {
        this.adReady = adReady;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setSceneCode(int sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public int getPolicyValue() {
        // When policy is null this and the other policy getters return fixed fallbacks, which
        // toJson writes into its policy section.
        PolicyConfig policy = this.policy;
        if (policy == null) {
            return 30;
        }
        return policy.getValue();
    }

    public int getAdJsonFlag() {
        JSONObject adJson = this.adJson;
        if (adJson != null) {
            // optInt with an explicit 0 also covers a missing or non-numeric value, so 0 stands
            // for both absent and zero.
            return adJson.optInt(StringHelper.getString(""), 0);
        }
        return 0;
    }

    public int getLoadLimit() {
        // With no loadPolicy the limit and the max value both fall back to 90, and the value to 0.
        LoadPolicy loadPolicy = this.loadPolicy;
        if (loadPolicy == null) {
            return 90;
        }
        return loadPolicy.getLimit();
    }

    public int getPolicyLimit() {
        PolicyConfig policy = this.policy;
        if (policy == null) {
            return 16;
        }
        return policy.getLimit();
    }

    public int getAdRetry() {
        return adRetry;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setAdRetry(int adRetry) {
        this.adRetry = adRetry;
    }

    public int getBonus() {
        // Calls getSpeedFactor, which can rewrite the field first. Example: a factor of 100 and a
        // mode other than 2 return bonus; a factor of 150, or mode 2, return 0.
        if (getSpeedFactor() == 100.0F && NativeConfig.getMode(this) != 2) {
            return bonus;
        }
        return 0;
    }

    public int getDispatchCount() {
        return dispatchCount;
    }

    public void setCacheDuration(int cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public int getLoadMaxValue() {
        LoadPolicy loadPolicy = this.loadPolicy;
        if (loadPolicy == null) {
            return 90;
        }
        return loadPolicy.getMaxValue();
    }

    public ReportConfig getReportConfig() {
        return reportConfig;
    }

    public LoadPolicy getLoadPolicy() {
        return loadPolicy;
    }

    public boolean isQualityLevelOne() {
        return getQualityLevel() == 1;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public int getSegmentValue() {
        return segmentValue;
    }

    public boolean isEnableFlag() {
        return enableFlag;
    }

    public TemplateData getTemplateData() {
        return templateData;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSdkTag(String sdkTag) {
        this.sdkTag = sdkTag;
    }

    public String getUniqueId() {
        JSONObject dataJson = this.dataJson;
        String id;
        if (dataJson != null) {
            // optString yields an empty string for a missing key, which falls through to
            // buildDefaultId just like a missing dataJson.
            id = dataJson.optString(StringHelper.getString(""));
        } else {
            id = "";
        }
        return TextUtils.isEmpty(id) ? buildDefaultId() : id;
    }

    public int getLayoutStatus() {
        return layoutStatus;
    }

    public long getLastPlay() {
        return lastPlay;
    }

    public int getSequence() {
        return sequence;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public String getQualifier() {
        return qualifier;
    }

    public StateTracker getStateTracker() {
        return stateTracker;
    }

    public JSONObject getExtraObject() {
        return extraObject;
    }

    public int getDisplayMode() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return 0;
        }
        return displaySettings.getDisplayMode();
    }

    public Snapshot getSnapshot() {
        return snapshot;
    }

    public boolean isLoadTypeNotOne() {
        return getLoadType() != 1;
    }

    public int getStatus() {
        return status;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public int getMaxCount() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return 56;
        }
        return displaySettings.getMaxCount();
    }

    public int getPercentLimit() {
        return percentLimit;
    }

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    // Integer.MIN_VALUE selects a default; the result is kept within 500..3000.
    public void setTimeoutMs(int timeoutMs) {
        int minTimeout = 500;
        if (timeoutMs == Integer.MIN_VALUE) {
            if (AdModelHelper.getLayoutType(this) == 3) {
                timeoutMs = 500;
            } else {
                timeoutMs = 1000;
            }
        }
        // Examples: 200 becomes 500, 5000 becomes 3000 and 1200 stays 1200. Integer.MIN_VALUE
        // first becomes 500 when the layout type is 3 and 1000 otherwise, and both already lie
        // within the bounds.
        this.timeoutMs = timeoutMs >= 500 ? timeoutMs > 3000 ? 3000 : timeoutMs : minTimeout;
    }

    public int getLoadType() {
        return loadType;
    }

    public PolicyConfig getPolicy() {
        return policy;
    }

    public int getCursor() {
        return cursor;
    }

    public String getSceneName() {
        return sceneName;
    }

    public AppInfo getAppInfo() {
        return downloadInfo;
    }

    public String getPackageName() {
        // Null-safe: no app info means no package name.
        return downloadInfo == null ? null : downloadInfo.getPackageName();
    }

    public MaterialDetails getMaterialDetails() {
        return materialDetails;
    }

    public JSONObject getCacheJson() {
        return cacheJson;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getHint() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return StringHelper.getString("");
        }
        return displaySettings.getHint();
    }

    public boolean isDislikeEnabled() {
        // Calls getDislikeGroup twice, so DislikeManager.ensureInitialized runs twice; with no
        // group the dislike option counts as off.
        if (getDislikeGroup() != null) {
            return getDislikeGroup().isEnabled();
        }
        return false;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public void setSessionState(int sessionState) {
        this.sessionState = sessionState;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setBizJson(JSONObject bizJson) {
        this.bizJson = bizJson;
    }

    public void setDisplayFlag(boolean displayFlag) {
        this.displayFlag = displayFlag;
    }

    public boolean isClickFlagOn() {
        return clickFlag == 1;
    }

    public AdConfigMap getConfigMap() {
        return configMap;
    }

    public int getDataType() {
        return dataType;
    }

    public void setNativeVersion(int nativeVersion) {
        this.nativeVersion = nativeVersion;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCallbackKey(String callbackKey) {
        this.callbackKey = callbackKey;
    }

    public boolean isReplayFlag() {
        return replayFlag;
    }

    public String getAppId() {
        return appId;
    }

    public int getSceneCode() {
        return sceneCode;
    }

    public VideoPlayInfo getVideoPlayInfo() {
        return videoPlayInfo;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getLoopMode() {
        return loopMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public JSONObject getDataJson() {
        return dataJson;
    }

    public int getNativeVersion() {
        return nativeVersion;
    }

    public void setHrMode(int hrMode) {
        this.hrMode = hrMode;
    }

    public int getWrapWidth() {
        return wrapWidth;
    }

    public void setSwitchOn(int switchOn) {
        this.switchOn = switchOn;
    }

    public AdFeatureUtils getConfigBlock() {
        return configBlock;
    }

    public String getAdName() {
        return adName;
    }

    public int getCloseSize() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return 0;
        }
        return displaySettings.getCloseSize();
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public boolean isVisibleStateOne() {
        return getVisibleState() == 1;
    }

    public int getFlagStatus() {
        return flagStatus;
    }

    public AdDisplaySettings.SizeRange getSizeRange() {
        // These three getters return null instead of a default object when displaySettings is
        // missing, and toJson writes null for them.
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings != null) {
            return displaySettings.getSizeRange();
        }
        return null;
    }

    public int getPolicyType() {
        PolicyConfig policy = this.policy;
        if (policy == null) {
            return 2;
        }
        return policy.getType();
    }

    public JSONObject getAdJson() {
        return adJson;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPendingKey() {
        return pendingKey;
    }

    public JSONObject getBizJson() {
        return bizJson;
    }

    public int getRotation() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return 82;
        }
        return displaySettings.getRotation();
    }

    public FeedbackInfo getFeedback() {
        return feedback;
    }

    public float getPercent() {
        float percent = this.percent;
        // Example: 60 or -1 reset the field to 0, while 25 is kept. The reset is stored, so it
        // happens once.
        if (percent < 0.0F || percent > 50.0F) {
            this.percent = 0.0F;
        }
        return this.percent;
    }

    public FrequencyConfig2 getFrequencyRule() {
        return frequencyRule;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public FlagInfo getFlagInfo() {
        return flagInfo;
    }

    public int getQualityLevel() {
        return qualityLevel;
    }

    public float getRatioThreshold() {
        float ratioThreshold = this.ratioThreshold;
        // Example: 0.05 or 0.2 reset the field to 0.07, while 0.1 is kept; the bounds include both
        // ends.
        if (ratioThreshold < 0.07F || ratioThreshold > 0.175F) {
            this.ratioThreshold = 0.07F;
        }
        return this.ratioThreshold;
    }

    public boolean isConfigured() {
        return configured;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public int getQualityBonus() {
        // Both conditions are needed; an empty or null cacheTag counts as empty.
        if (adType == 4 && TextUtils.isEmpty(cacheTag)) {
            return qualityBonus;
        }
        return 0;
    }

    public int getAdType() {
        return adType;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public String getPageId() {
        return pageId;
    }

    public void setSegmentValue(int segmentValue) {
        this.segmentValue = segmentValue;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public AdExtra getAdExtra() {
        return adExtra;
    }

    public void setQualityBonus(int qualityBonus) {
        this.qualityBonus = qualityBonus;
    }

    public String getSdkTag() {
        return sdkTag;
    }

    public String getVariant() {
        return variant;
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    // True when a scene list and a scene name are both known and the list does not contain the name.
    public boolean isSceneMismatch() {
        // getSceneList is called twice; an empty scene list or an empty sceneName makes the result
        // false, so missing data never counts as a mismatch.
        return !TextUtils.isEmpty(AdModelHelper.getSceneList(this)) && !TextUtils.isEmpty(sceneName)
                && !AdModelHelper.getSceneList(this).contains(sceneName);
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public AdDisplaySettings.SizeConfig getSizeConfig() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings != null) {
            return displaySettings.getSizeConfig();
        }
        return null;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPercentLimit(int percentLimit) {
        // Out-of-range values are dropped without error and the previous limit is kept, so
        // setPercentLimit(150) leaves the value unchanged.
        if (percentLimit >= 0 && percentLimit <= 100) {
            this.percentLimit = percentLimit;
        }
    }

    public FrequencyConfig getFrequencyConfig() {
        return frequencyConfig;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public LayoutTemplate getUgenoTemplate() {
        return ugenoTemplate;
    }

    public void setLayoutFlag(int layoutFlag) {
        // Normalizes to 1 or 0: setLayoutFlag(2) stores 0.
        this.layoutFlag = layoutFlag != 1 ? 0 : layoutFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public z getWebFilter() {
        return webFilter;
    }

    public JSONObject getSourceJson() {
        return sourceJson;
    }

    public FrequencyConfig3 getFrequencyControl() {
        return frequencyControl;
    }

    public String getSign() {
        return sign;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setJsonPayload(String jsonPayload) {
        this.jsonPayload = jsonPayload;
    }

    public String getPayloadValue() {
        String value = null;
        try {
            // Returns null both when the payload cannot be parsed, since the null result of
            // getParsedPayload throws and is caught, and when the key is absent, through the null
            // fallback given to optString.
            value = getParsedPayload().optString(StringHelper.getString(""), null);
        } catch (Throwable ignored) {
        }
        return value;
    }

    public int getAdTypeCode() {
        return adTypeCode;
    }

    public long getLastAttempt() {
        return lastAttempt;
    }

    public int getClickFlag() {
        return clickFlag;
    }

    public void setValueIndex(int valueIndex) {
        this.valueIndex = valueIndex;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setCacheJson(JSONObject cacheJson) {
        this.cacheJson = cacheJson;
    }

    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public String buildDefaultId() {
        // Integer plus String concatenates. Example: hash 42, adName "x" and versionStamp 7 give
        // "42x7"; a null adName gives "42null7". Because hashCode is part of it, the id changes
        // when sessionKey or jsonPayload change.
        return hashCode() + getAdName() + getVersionStamp();
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getBidData() {
        return bidData;
    }

    public AdDisplaySettings.SizeConfig getTimeConfig() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings != null) {
            return displaySettings.getTimeConfig();
        }
        return null;
    }

    public FilterGroup getDislikeGroup() {
        // Reading the group always calls DislikeManager.ensureInitialized first, including the
        // reads made from toJson and isDislikeEnabled.
        DislikeManager.ensureInitialized();
        return dislikeGroup;
    }

    public ActionConfig getActionConfig() {
        return actionConfig;
    }

    public int getExtraMode() {
        return extraMode;
    }

    public void setPageCount(int pageCount) {
        // Accepts 1..9; 0, negative values and 10 or more store 3, not the field default of 2.
        if (pageCount > 0 && pageCount <= 9) {
            this.pageCount = pageCount;
            return;
        }
        this.pageCount = 3;
    }

    public int getRetryLevel() {
        return retryLevel;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    // Zero means "now", stored in seconds.
    public void setStartedAt(long startedAt) {
        // Non-zero values are stored unchanged, including negative ones or ones given in
        // milliseconds; only 0 is replaced, by the current time in seconds.
        if (startedAt != 0L) {
            this.startedAt = startedAt;
            return;
        }
        this.startedAt = System.currentTimeMillis() / 1000L;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setExtraInfoJson(JSONObject extraInfoJson) {
        this.extraInfoJson = extraInfoJson;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public boolean isSingleClick() {
        return getClickCount() == 1;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    // The page type can only be set once.
    public void setPageType(int pageType) {
        // Example: setPageType(3) then setPageType(5) leaves 3; setPageType(0) on an unset ad
        // keeps it unset, so a later value can still be stored.
        if (this.pageType == 0) {
            this.pageType = pageType;
        }
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setExtraPayload(JSONObject extraPayload) {
        this.extraPayload = extraPayload;
    }

    public void setDeeplinkFlag(boolean deeplinkFlag) {
        this.deeplinkFlag = deeplinkFlag;
    }

    public boolean isRenderTypeThree() {
        return renderType == 3;
    }

    // Parses the JSON payload once and caches the result.
    public JSONObject getParsedPayload() {
        if (parsedPayload == null) {
            try {
                // An empty payload leaves the cache null, and a parse failure is swallowed and
                // also leaves it null, so every later call tries again.
                if (!TextUtils.isEmpty(jsonPayload)) {
                    parsedPayload = new JSONObject(jsonPayload);
                }
            } catch (JSONException ignored) {
            }
        }
        return parsedPayload;
    }

    public boolean isSupported() {
        return supported;
    }

    public PlayConfig getPlayConfig() {
        return playConfig;
    }

    public int getInterval() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return 50;
        }
        return displaySettings.getInterval();
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setVersionTag(String versionTag) {
        this.versionTag = versionTag;
    }

    public boolean isDataTypeOne() {
        return getDataType() == 1;
    }

    public long getUpdateStamp() {
        return updateStamp;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public void setFlagStatus(int flagStatus) {
        this.flagStatus = flagStatus;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public boolean isVisible() {
        return visible;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public SwitchPair getSwitchPair() {
        return switchPair;
    }

    public ReportItem getReportItem() {
        return reportItem;
    }

    public long getVersionStamp() {
        return versionStamp;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    public void setWrapWidth(int wrapWidth) {
        this.wrapWidth = wrapWidth;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isMutedFlag() {
        return mutedFlag;
    }

    public String getColor() {
        AdDisplaySettings displaySettings = this.displaySettings;
        if (displaySettings == null) {
            return StringHelper.getString("");
        }
        return displaySettings.getColor();
    }

    public AdMeta getAdMeta() {
        return adMeta;
    }

    public String getCallbackKey() {
        return callbackKey;
    }

    public FeedbackConfig getFeedbackConfig() {
        return feedbackConfig;
    }

    public void setSizeLimit(int sizeLimit) {
        // Accepts 0..180 inclusive; anything else stores 50.
        if (sizeLimit >= 0 && sizeLimit <= 180) {
            this.sizeLimit = sizeLimit;
            return;
        }
        this.sizeLimit = 50;
    }

    public String getScriptUrl() {
        // Trims and writes the result back, so leading and trailing spaces are gone from the field
        // after the first read.
        if (!TextUtils.isEmpty(scriptUrl)) {
            scriptUrl = scriptUrl.trim();
        }
        return scriptUrl;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public JSONObject getExtraInfoJson() {
        return extraInfoJson;
    }

    public boolean isSpecialInteraction() {
        // Uses AdModelHelper.getInteractionType, a different helper from the
        // AdSettings.getInteractionType called by getInteractionType below; 3 and 6 count as
        // special.
        int interactionType = AdModelHelper.getInteractionType(this);
        return interactionType == 3 || interactionType == 6;
    }

    public ImageInfo getCurrentImage() {
        return currentImage;
    }

    public ImageInfo getImageInfo() {
        return currentImage;
    }

    public int getExtraType() {
        return AdExtra.getType(this);
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getJsonPayload() {
        return jsonPayload;
    }

    public int getRank() {
        return rank;
    }

    // Kept within 12..20.
    public void setMaxItemCount(int maxItemCount) {
        // Example: 5 becomes 12, 25 becomes 20 and 15 stays 15.
        if (maxItemCount < 12) {
            maxItemCount = 12;
        }
        this.maxItemCount = maxItemCount > 20 ? 20 : maxItemCount;
    }

    public String getChannel() {
        return channel;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public boolean isPayModeOne() {
        return payMode == 1;
    }

    public String getSdkInfo() {
        return sdkInfo;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

    public boolean isDeeplinkFlag() {
        return deeplinkFlag;
    }

    public int getVisibleState() {
        return visibleState;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isDisplayEnabled() {
        AdDisplaySettings displaySettings = this.displaySettings;
        // Missing settings count as enabled, the opposite of isDislikeEnabled, which treats a
        // missing group as disabled.
        return displaySettings == null || displaySettings.isEnabled();
    }

    public int getValueIndexOrZero() {
        // The exclusion check is delegated to AdExtra and overrides any stored valueIndex.
        if (AdExtra.isExcluded(this)) {
            return 0;
        }
        return valueIndex;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setPendingKey(String pendingKey) {
        this.pendingKey = pendingKey;
    }
    // Members that callers use and this piece lacks: plain values.
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigMap getAdConfigMap() { return configMap; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdSetting getAdSetting() { return null; }
    /**
     * getAdDesc and getDescription read descriptionText, which setDescription and
     * setDescriptionText both write.
     */
    public java.lang.String getAdDesc() { return descriptionText; }
    public java.lang.String getAdId() { return null; }
    public java.lang.String getAdKey() { return null; }
    public java.lang.String getAdLabel() { return null; }
    /**
     * getAdSlotType and getSlotType both delegate to AdSettings.getSlotType and return the same
     * value.
     */
    public int getAdSlotType() { return AdSettings.getSlotType(this); }
    public int getAdStyle() { return 0; }
    public java.lang.String getAdTag() { return null; }
    public java.lang.String getAdTitle() { return pageTitle; }
    /**
     * Null-safe, like getPackageName: no app info gives null.
     */
    public java.lang.String getAppName() { return downloadInfo == null ? null : downloadInfo.getAppName(); }
    public java.lang.Object getAppSize() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdAttribute getAttribute() { return null; }
    public java.util.List<AdAttribute> getAttributes() { return null; }
    public java.lang.String getBackupUrl() { return null; }
    public java.lang.String getCacheChannel() { return null; }
    public java.lang.String getCacheDirName() { return null; }
    /**
     * Instance overload returning the duration widened to long; the static
     * getCacheDuration(AdModel) returns the same value as an int.
     */
    public long getCacheDuration() { return cacheDuration; }
    public int getCacheMode() { return 0; }
    /**
     * Returns createTime, so the cache time is the construction time unless setCreateTime changed
     * it.
     */
    public long getCacheTime() { return createTime; }
    public java.lang.Object getCommentCount() { return null; }
    public org.json.JSONObject getConfigJson() { return null; }
    public java.lang.Object getContainerTime() { return null; }
    public java.lang.String getCreativeId() { return null; }
    public java.lang.Object getCreativeType() { return null; }
    public java.lang.String getDescription() { return descriptionText; }
    public int getDisplayPercent() { return 0; }
    public int getDisplayType() { return 0; }
    public long getDownloadCount() { return 0; }
    public java.lang.String getDownloadJson() { return null; }
    /**
     * Delegates to AdSettings with the whole model, like getInteractionType and isCacheable.
     */
    public int getDownloadMode() { return AdSettings.getDownloadMode(this); }
    /**
     * Null-safe; getDownloadKey returns this same URL.
     */
    public java.lang.String getDownloadUrl() { return downloadInfo == null ? null : downloadInfo.getDownloadUrl(); }
    public int getEndAction() { return 0; }
    public java.lang.Object getExpressType() { return null; }
    public java.lang.String getExt() { return null; }
    public java.lang.String getExtQuery() { return null; }
    public org.json.JSONObject getExtQueryObject() { return null; }
    public java.lang.String getExtra() { return null; }
    /**
     * Converts extraInfoJson to text on each call, so the string reflects the object at the moment
     * of the call.
     */
    public java.lang.String getExtraJson() { return extraInfoJson == null ? null : extraInfoJson.toString(); }
    /**
     * Same map as getExtras, written by setExtraMap and setExtras alike.
     */
    public java.util.Map getExtraMap() { return extras; }
    public boolean getFlagValue() { return false; }
    public ImageInfo getIcon() { return null; }
    public java.util.List getIconList() { return null; }
    public java.lang.String getId() { return null; }
    /**
     * Same image as getCurrentImage, reached through getImageInfo.
     */
    public ImageInfo getImage() { return getImageInfo(); }
    public java.lang.Object getImageMode() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings2.InteractionInfo getInteractionInfo() { return null; }
    public int getInteractionType() { return AdSettings.getInteractionType(this); }
    public java.lang.String getJsonData() { return null; }
    public java.lang.String getKeyPrefix() { return null; }
    public java.lang.String getLinkId() { return null; }
    public java.lang.Object getLinkInfo() { return null; }
    public int getLinkType() { return 0; }
    public java.lang.String getListenerKey() { return null; }
    public com.bytedance.sdk.openadsdk.live.ad.data.LiveAdData getLiveAdData() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings2.LiveInfo getLiveInfo() { return null; }
    public java.lang.String getLogExtra() { return null; }
    public int getLongVideoMode() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings2.MaterialInfo getMaterialInfo() { return null; }
    public java.lang.String getMaterialKey() { return null; }
    public int getOrientation() { return 0; }
    public java.lang.Object getPageExtra() { return null; }
    public java.lang.Object getPageFlag() { return null; }
    public java.lang.Object getPageTag() { return null; }
    public int getPlayMode() { return 0; }
    public int getPlayPercent() { return 0; }
    public int getPlayableType() { return 0; }
    public int getPlayerType() { return 0; }
    public int getPopupStyle() { return 0; }
    public java.lang.String getPreloadCondition() { return null; }
    public java.lang.String getPreloadJson() { return null; }
    public java.lang.Object getPriceInfo() { return null; }
    public java.lang.Object getRawData() { return null; }
    public org.json.JSONObject getRawJson() { return null; }
    public java.lang.Object getRenderExtra() { return null; }
    public com.bytedance.sdk.openadsdk.render.data.model.RenderMeta getRenderMeta() { return null; }
    public int getRenderStyle() { return 0; }
    public java.lang.Object getReportExtra() { return null; }
    public java.lang.String getRequestBody() { return null; }
    public java.lang.Object getRequestExtra() { return null; }
    public java.lang.String getRequestTag() { return null; }
    public java.lang.String getRequestUrl() { return null; }
    public int getRewardMode() { return 0; }
    public int getRewardPercent() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings2.TaskInfo getTaskInfo() { return null; }
    public java.util.List<AdAttribute> getResources() { return null; }
    public java.lang.String getRoomId() { return null; }
    public java.lang.String getSchemeUrl() { return null; }
    public org.json.JSONObject getServerExtra() { return null; }
    public java.lang.String getSlotTag() { return null; }
    public int getSlotType() { return AdSettings.getSlotType(this); }
    public java.lang.String getSource() { return null; }
    public SourceInfo getSourceInfo() { return null; }
    /**
     * Plain state held for callers through getStateSource and setStateSource; nothing else in this
     * class reads it.
     */
    public AdStateSource stateSource;
    /**
     * Written through setJsbRendered; nothing shown in this class reads it back.
     */
    public boolean jsbRendered;
    public AdStateSource getStateSource() { return stateSource; }
    public void setStateSource(AdStateSource stateSource) { this.stateSource = stateSource; }
    public void setJsbRendered(boolean jsbRendered) { this.jsbRendered = jsbRendered; }
    public int getStatusCode() { return 0; }
    public java.lang.Object getStyleId() { return null; }
    public java.lang.String getTagText() { return null; }
    public java.lang.String getTargetId() { return null; }
    public java.lang.String getTargetUrl() { return null; }
    public java.lang.String getTemplateId() { return null; }
    public android.view.View getVideoView() { return null; }
    public int getTemplateType() { return 0; }
    public java.lang.Object getTemplateVersion() { return null; }
    /**
     * getTitle and getAdTitle both return pageTitle, which setTitle and setPageTitle both write.
     */
    public java.lang.String getTitle() { return pageTitle; }
    public com.bytedance.sdk.openadsdk.core.settings2.TrackingConfig getTrackingConfig() { return null; }
    public java.lang.Object getUgenoInfo() { return null; }
    public static java.lang.Object getUserAgentExtra(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return null; }
    public java.lang.String getValue() { return null; }
    public java.lang.String getVersionId() { return null; }
    public java.lang.String getVideoExtra() { return null; }
    public int getVideoFillMode() { return 0; }
    public float getVideoRatio() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings2.VideoSettings getVideoSettings() { return null; }
    public int getVideoSubType() { return 0; }
    public int getVideoType() { return 0; }
    public boolean isAvailable() { return false; }
    /**
     * Cacheability is decided by AdSettings from the whole model, not by any field here.
     */
    public boolean isCacheable() { return AdSettings.isCacheEnabled(this); }
    public boolean isDeepLinkOnly() { return false; }
    public static boolean isDeeplinkEnabled(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public boolean isExcluded() { return false; }
    public boolean isHidden() { return false; }
    public boolean isImmersiveEnabled() { return false; }
    public static boolean isPlayableAd(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public boolean isTemplate() { return false; }
    /**
     * Same rule as hasValidMedia: a valid video, or a non-empty set of valid images with three or
     * more for category 4.
     */
    public boolean isValid() { return hasValidMedia(); }
    public static boolean isVideoAd(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public void setAdId(java.lang.String p0) {}
    public void setAdKey(java.lang.String p0) {}
    public void setCachedUrl(java.lang.String p0) {}
    public void setCountdownText(java.lang.String p0) {}
    public void setCountdownTime(int p0) {}
    public void setCreativeType(int p0) {}
    /**
     * Writes the same field that setDescriptionText writes.
     */
    public void setDescription(java.lang.String p0) { descriptionText = p0; }
    public void setDisplayType(int p0) {}
    public void setDownloadConfig(com.bytedance.sdk.openadsdk.core.settings2.DownloadConfig p0) {}
    public void setDownloadDisabled(boolean p0) {}
    public void setExtQuery(java.lang.String p0) {}
    public void setExtraAds(java.lang.String p0) {}
    /**
     * Stores the raw map as extras, which toJson later copies entry by entry.
     */
    public void setExtraMap(java.util.Map p0) { extras = p0; }
    public void setFailCode(long p0) {}
    public void setFromCache(boolean p0) {}
    public void setInteractionData(java.lang.String p0) {}
    public void setInteractionInfo(com.bytedance.sdk.openadsdk.core.settings2.InteractionInfo p0) {}
    public void setInteractionType(int p0) {}
    public void setLoadSource(int p0) {}
    public void setLogExtra(java.lang.Object p0) {}
    public void setMaterialInfo(com.bytedance.sdk.openadsdk.core.settings2.MaterialInfo p0) {}
    public void setRequestTag(java.lang.String p0) {}
    public void setStatusCode(long p0) {}
    /**
     * Writes pageTitle, the field read by getTitle, getAdTitle and getPageTitle.
     */
    public void setTitle(java.lang.String p0) { pageTitle = p0; }
    public void setTrackingConfig(com.bytedance.sdk.openadsdk.core.settings2.TrackingConfig p0) {}
    public void setVideoType(int p0) {}
    public int getMaterialType() { return 0; }
    public static boolean isUnsupported(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public java.util.List<String> getClickTrackUrls() { return null; }
    public java.lang.Object getCrashInfo() { return null; }
    public int getPlayReportFlag() { return 0; }
    public java.lang.String getPrice() { return null; }
    public java.lang.String getSessionId() { return null; }
    public java.util.List<String> getShowTrackUrls() { return null; }
    public com.bytedance.sdk.openadsdk.api.model.user.UserInfo getUserInfo() { return null; }
    public boolean isBidding() { return false; }
    public static boolean isTimingEnabled(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public java.lang.String getTrackId() { return null; }
    public java.lang.String getReportTag() { return null; }
    public int getScrollThreshold() { return 0; }
    public java.lang.String getIconUrl() { return null; }
    public boolean isWebPageOnly() { return false; }
    public int getLandingType() { return 0; }
    public org.json.JSONObject getExtJson() { return null; }
    public java.lang.String getDeepLinkUrl() { return null; }
    public java.lang.String getLinkUrl() { return null; }
    public java.lang.String getBrandName() { return null; }
    public int getDownloadState() { return 0; }
    public java.lang.String getSourceAdId() { return null; }
    /**
     * The cache key comes from AdSettings and is not stored in this object.
     */
    public java.lang.String getCacheKey() { return AdSettings.getCacheKey(this); }
    public java.lang.Object getEventConfig() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.express.RenderData getRenderData() { return null; }
    /**
     * Uses the download URL as the key, so it is null when there is no app info.
     */
    public java.lang.String getDownloadKey() { return getDownloadUrl(); }
    public int getSceneId() { return 0; }
    public java.lang.String getMaterialId() { return null; }
    public void setPlacement(int p0) {}
    public int getMaxSlideTimes() { return 0; }
    public int getAdHeight() { return 0; }
    // (end of added members)
}
