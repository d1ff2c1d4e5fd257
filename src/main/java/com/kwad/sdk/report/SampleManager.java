/*
 * Decides which recorded events get sampled and passes them to ActionCache. recordEvent builds a
 * SampleEvent; before init has run it queues the event, and init then stores the device info,
 * listener and parsed StrategyConfig and flushes the queue. Each dispatched event is checked on
 * the single SampleUtils worker thread: the first strategy whose device and context filters match,
 * and whose rate covers the process-wide random draw, sets the event's rate and hands it to
 * ActionCache. pause blocks new events, and refreshSamples asks ActionCache to upload once init
 * has succeeded.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import com.kwad.sdk.utils.ScheduledTask;

import app.download.core.StringHelper;

public final class SampleManager {

    /**
     * Set when init throws. From then on recordEvent drops events instead of queueing them;
     * initialized stays false, so a later init call will run again.
     */
    public static final AtomicBoolean initFailed = new AtomicBoolean(false);
    /**
     * Drawn once per process in the range [0, 1). Every event is compared against this same value,
     * so sampling is decided per process, not per event: a draw of 0.42 passes every strategy with
     * rate 0.5 and fails every one with rate 0.3.
     */
    public static final float randomSample = new Random().nextFloat();

    /**
     * Holder-class idiom: the JVM creates INSTANCE when InstanceHolder is first loaded, and class
     * initialisation runs only once.
     */
    public static final class InstanceHolder {
        public static final SampleManager INSTANCE = new SampleManager();

        public static SampleManager getInstance() {
            return INSTANCE;
        }
    }

    public DeviceInfo deviceInfo;
    public SampleListener listener;
    /**
     * Events recorded before init; the list is created on first use and set back to null once
     * flushed.
     */
    public List<SampleEvent> pendingEvents;
    public StrategyConfig config;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean paused = new AtomicBoolean(false);

    public static SampleManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Dispatches queued events in the order they were recorded, then drops the list so that later
     * events go straight to dispatchEvent.
     */
    private void flushPending() {
        List<SampleEvent> list = this.pendingEvents;
        if (list != null) {
            for (SampleEvent event : list) {
                dispatchEvent(event);
            }
            this.pendingEvents.clear();
            this.pendingEvents = null;
        }
    }

    /**
     * Walks the strategies in list order and returns the first one whose filters match and whose
     * rate is positive and at least randomSample. With randomSample at 0.6, an item with rate 0.5
     * is skipped even when its filters match, and a later item with rate 0.8 is taken. Returns
     * null when the list is empty or no item qualifies.
     */
    private StrategyItem selectStrategy(StrategyConfig strategyConfig, SampleEvent sampleEvent) {
        List<StrategyItem> list = strategyConfig.strategies;
        if (SampleUtils.isEmpty(list)) {
            return null;
        }
        for (StrategyItem strategyItem : list) {
            if (matchDevice(strategyItem.deviceFilter) && matchFilters(strategyItem.contextFilter, sampleEvent)) {
                double sampleRate = strategyItem.sampleRate;
                if (sampleRate > 0.0d && ((double) randomSample) <= sampleRate) {
                    return strategyItem;
                }
            }
        }
        return null;
    }

    private void addPendingEvent(SampleEvent sampleEvent) {
        if (this.pendingEvents == null) {
            // CopyOnWriteArrayList lets flushPending iterate over a snapshot, so an add made
            // during the flush does not throw ConcurrentModificationException.
            this.pendingEvents = new CopyOnWriteArrayList();
        }
        this.pendingEvents.add(sampleEvent);
    }

    /**
     * All three context checks must pass. Each treats a null or empty list as matching anything,
     * so an absent filter object, whose lists stay null, admits every event.
     */
    private boolean matchFilters(StrategyItem.ContextFilter contextFilter, SampleEvent sampleEvent) {
        return matchWhitelist(contextFilter, sampleEvent.pageKey) && matchBlacklist(contextFilter, sampleEvent.actionKey) && matchKeywords(contextFilter, sampleEvent.eventKey);
    }

    /**
     * pageKey must equal one entry exactly; comparison is case-sensitive.
     */
    public static boolean matchWhitelist(StrategyItem.ContextFilter contextFilter, String pageKey) {
        List<String> list = contextFilter.whitelist;
        if (SampleUtils.isEmpty(list)) {
            return true;
        }
        for (String item : list) {
            if (TextUtils.equals(pageKey, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device checks depend only on this device, so the first result is cached in the filter's
     * state and later calls return it without checking again. App id, SDK version and device id
     * must all match.
     */
    private boolean matchDevice(StrategyItem.DeviceFilter deviceFilter) {
        if (deviceFilter.state != StrategyItem.DeviceFilter.UNSET) {
            return deviceFilter.isEnabled();
        }
        deviceFilter.setEnabled(matchAppId(deviceFilter) && matchSdkVersion(deviceFilter) && matchDeviceId(deviceFilter));
        return deviceFilter.isEnabled();
    }

    /**
     * The event is dropped silently unless the config has strategies and both deviceInfo and
     * listener are set. Selection runs on the single SampleUtils worker, so filter caching and
     * ActionCache calls made from here happen one at a time.
     */
    private void dispatchEvent(final SampleEvent sampleEvent) {
        StrategyConfig strategyConfig = this.config;
        if (strategyConfig != null && !SampleUtils.isEmpty(strategyConfig.strategies) && this.deviceInfo != null && this.listener != null) {
            SampleUtils.execute(new ScheduledTask() {
                @Override
                public final void doTask() {
                    SampleManager sampleManager = SampleManager.this;
                    StrategyItem strategy = sampleManager.selectStrategy(sampleManager.config, sampleEvent);
                    if (strategy != null) {
                        sampleEvent.setSampleRate(strategy.sampleRate);
                        ActionCache.addAction(sampleEvent, strategy.actionType == 2);
                    }
                }
            });
        }
    }

    /**
     * Like matchWhitelist, this returns true when actionKey equals an entry, so a non-empty list
     * admits only the actions it lists.
     */
    public static boolean matchBlacklist(StrategyItem.ContextFilter contextFilter, String actionKey) {
        List<String> list = contextFilter.blacklist;
        if (SampleUtils.isEmpty(list)) {
            return true;
        }
        for (String item : list) {
            if (TextUtils.equals(actionKey, item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty appIds list accepts any app; otherwise the device's app id must equal one entry
     * exactly.
     */
    private boolean matchAppId(StrategyItem.DeviceFilter deviceFilter) {
        if (SampleUtils.isEmpty(deviceFilter.appIds)) {
            return true;
        }
        for (String appId : deviceFilter.appIds) {
            if (TextUtils.equals(this.deviceInfo.getAppId(), appId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring match, unlike the other two lists: the eventKey "video_play" matches the keyword
     * "play". eventKey is never null here, because recordEvent rejects empty keys.
     */
    public static boolean matchKeywords(StrategyItem.ContextFilter contextFilter, String eventKey) {
        List<String> list = contextFilter.keywords;
        if (SampleUtils.isEmpty(list)) {
            return true;
        }
        for (String keyword : list) {
            if (eventKey.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchSdkVersion(StrategyItem.DeviceFilter deviceFilter) {
        if (SampleUtils.isEmpty(deviceFilter.sdkVersions)) {
            return true;
        }
        for (String sdkVersion : deviceFilter.sdkVersions) {
            if (TextUtils.equals(this.deviceInfo.getSdkVersion(), sdkVersion)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts when any listed id equals any of the device's four identifiers; a list that holds
     * only the device's oaid matches even when the other three differ.
     */
    private boolean matchDeviceId(StrategyItem.DeviceFilter deviceFilter) {
        String androidId = this.deviceInfo.getAndroidId();
        String deviceId = this.deviceInfo.getDeviceId();
        String imei = this.deviceInfo.getImei();
        String oaid = this.deviceInfo.getOaid();
        List<String> list = deviceFilter.deviceIds;
        if (SampleUtils.isEmpty(list)) {
            return true;
        }
        for (String id : list) {
            if (TextUtils.equals(id, androidId)) {
                return true;
            }
            if (TextUtils.equals(id, deviceId)) {
                return true;
            }
            if (TextUtils.equals(id, imei)) {
                return true;
            }
            if (TextUtils.equals(id, oaid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for empty input or any parse failure. With a null config, dispatchEvent drops
     * every event and refreshSamples does nothing.
     */
    public static StrategyConfig parseConfig(String configJson) {
        try {
            if (TextUtils.isEmpty(configJson)) {
                return null;
            }
            JSONObject json = new JSONObject(configJson);
            StrategyConfig strategyConfig = new StrategyConfig();
            strategyConfig.parseJson(json);
            return strategyConfig;
        } catch (Throwable th) {
            SampleUtils.logError();
        }
        return null;
    }

    /**
     * Only recordEvent checks this flag; events already queued or dispatched are unaffected.
     */
    public final synchronized void pause() {
        this.paused.set(true);
    }

    public final synchronized void resume() {
        this.paused.set(false);
    }

    /**
     * Does nothing until init has succeeded with a config that parsed.
     */
    public final void refreshSamples() {
        if (this.initialized.get() && this.config != null) {
            SampleUtils.logDebug();
            ActionCache.uploadIfDue();
        }
    }

    public final DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public final SampleListener getListener() {
        return this.listener;
    }

    /**
     * Throws NullPointerException if called before init, or after a config that failed to parse.
     */
    public final long getIntervalTime() {
        return this.config.getIntervalTime();
    }

    /**
     * Runs only until it succeeds; after that the initialized flag makes later calls no-ops.
     * initialized is set before flushPending, so events that arrive during the flush are
     * dispatched directly instead of being added to the list being drained.
     */
    public final void init(String configJson, DeviceInfo deviceInfo, SampleListener sampleListener) {
        if (!this.initialized.get()) {
            try {
                StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                sb.append(randomSample);
                SampleUtils.logDebug();
                this.deviceInfo = deviceInfo;
                this.listener = sampleListener;
                this.config = parseConfig(configJson);
                this.initialized.set(true);
                flushPending();
            } catch (Throwable th) {
                initFailed.set(true);
                SampleUtils.logError();
            }
        }
    }

    /**
     * Ignores the call when any key is empty or the manager is paused. Every Throwable is caught,
     * so this method never throws to its caller.
     */
    public final void recordEvent(String pageKey, String actionKey, String eventKey) {
        try {
            if (!TextUtils.isEmpty(pageKey) && !TextUtils.isEmpty(actionKey) && !TextUtils.isEmpty(eventKey)) {
                if (this.paused.get()) {
                    SampleUtils.logDebug();
                    return;
                }
                SampleEvent event = SampleEvent.create().setPageKey(pageKey).setActionKey(actionKey).setEventKey(eventKey);
                if (!this.initialized.get()) {
                    // Queue events until init() has run, unless init failed
                    if (!initFailed.get()) {
                        SampleUtils.logDebug();
                        addPendingEvent(event);
                        return;
                    }
                    return;
                }
                dispatchEvent(event);
            }
        } catch (Throwable th) {
            SampleUtils.logError();
        }
    }
}
