/*
 * Builds ad SDK report events as JSON and hands them to the shared EventSender channel, holding
 * them back until the reporter is marked initialized. reportEvent merges caller data with a
 * sequence id, device info and runtime info, tags the builder with a fresh UUID, and combines both
 * through ReportRecord.buildReport. Until markInitialized sets the shared flag, the result goes
 * into ReportCache; after that it goes straight to sendEvent. flushPendingEvents later replays the
 * cached entries through sendEvent and empties the cache. sendEvent initializes the EventSender
 * channel on first need, so no call order is required before sending.
 */
package com.bytedance.msdk.report;

import android.content.Context;

import com.bytedance.msdk.common.DeviceUtils;
import com.bytedance.msdk.common.config.RecordProcessor;
import com.bytedance.sdk.component.reporting.config.SenderConfig;
import com.bytedance.sdk.component.reporting.core.EventSender;
import com.bytedance.sdk.component.reporting.core.cache.config.CacheConfig;
import com.bytedance.sdk.component.reporting.core.cache.item.JsonCacheItem;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;

/**
 * 普通事件发送类
 */
public class EventReporter {
    /**
     * Shared by every thread that reports; getAndIncrement hands out 0, 1, 2 and so on once per
     * event for the life of the process.
     */
    public static final AtomicLong eventIdCounter = new AtomicLong(0L);
    /**
     * Volatile so that a change made by markInitialized on one thread is seen by reportEvent on
     * other threads without locking.
     */
    public static volatile boolean initialized = false;

    public static void flushEvents() {
        EventSender.flush(StringHelper.getString(""));
    }

    public static void markInitialized() {
        initialized = true;
    }

    /**
     * 初始化EventSender，加载事件处理器、缓存配置、数据库提供者等必要配置。
     */
    public static void initEventSender(Context context) {
        // The one start strategy value is passed as both of the first two CacheConfig arguments;
        // the third is 48 * 60 * 60 * 1000 = 172,800,000 ms, i.e. 48 hours.
        int startStrategy = AdManager.getConfig().getStartStrategy();
        EventSender.init(new SenderConfig.Builder()
                .setCallback(new AdLoader())
                .setCacheConfig(CacheConfig.create(startStrategy, startStrategy, 48 * 60 * 60 * 1000L))
                .setDataProvider(MsdkCore.getInstance().getDataProvider())
                .setAdConfig(new AdConfig())
                .setDatabaseProvider(DatabaseProvider.INSTANCE)
                .setName(StringHelper.getString(""))
                .setContext(context).build()
        );
        // Start runs only after init has registered the config under the same channel name.
        EventSender.start(StringHelper.getString(""));
    }

    /**
     * 上报普通事件
     */
    public static void reportEvent(Context context, ReportBuilder builder, Map<String, Object> customData) {
        // Returning here comes before the counter increment, so when reporting is off no sequence
        // ids are used up.
        if (!AdManager.getConfig().isReportOn()) {
            return;
        }
        Context appContext = context == null ? AdManager.getContext() : context;
        JSONObject eventData = new JSONObject();
        try {
            // Caller entries go in first, so any later fixed key with the same name overwrites the
            // caller's value.
            if (customData != null) {
                for (Map.Entry<String, Object> entry : customData.entrySet()) {
                    eventData.put(entry.getKey(), entry.getValue());
                }
            }
            // If an earlier put throws, the catch below skips this id and the rest, and the event
            // is still built and sent with only the fields added so far.
            eventData.put(StringHelper.getString(""), eventIdCounter.getAndIncrement());
            eventData.put(StringHelper.getString(""), DeviceUtils.getInfo(context));
            eventData.put(StringHelper.getString(""), AdManager.getRuntimeInfo().getValue());
            if (MsdkCore.getInstance().isDebugMode()) {
                eventData.put(StringHelper.getString(""), StringHelper.getString(""));
            }
        } catch (JSONException e) {
            // ignore
        }
        if (builder != null) {
            // Each call gets a new random key on the builder, which sendEvent later uses as the
            // cache item key via record.sessionKey.
            String sessionKey = UUID.randomUUID().toString();
            builder.put(StringHelper.getString(""), sessionKey);
        }
        JSONObject json = ReportRecord.buildReport(builder, eventData);
        // Before markInitialized, events are only stored; nothing reaches EventSender until
        // flushPendingEvents runs.
        if (!initialized) {
            ReportCache.getInstance().add(builder, json);
            return;
        }
        sendEvent(appContext, builder, json);
    }

    public static void sendEvent(Context context, ReportBuilder builder, JSONObject json) {
        // Lazy init lets both direct sends and cache replays work even if initEventSender was
        // never called.
        if (EventSender.needsInit(StringHelper.getString(""))) {
            initEventSender(context);
        }
        ReportRecord record = TimedReportRecord.create(context, builder, json);
        RecordProcessor.process(record, true);
        // The item is keyed by the record's session key and given a fixed priority and event type
        // before it is queued.
        JsonCacheItem item = new JsonCacheItem(record.sessionKey, record);
        item.setPriority((byte) 3);
        item.setEventType((byte) 2);
        EventSender.send(item, StringHelper.getString(""));
    }

    public static void flushPendingEvents(Context context) {
        try {
            List<ReportCache.Entry> items = ReportCache.getInstance().getEntries();
            if (items != null) {
                // Entries are replayed in list order and null entries are skipped.
                for (ReportCache.Entry entry : items) {
                    if (entry != null) {
                        sendEvent(context, entry.getConfig(), entry.getPayload());
                    }
                }
            }
            // Runs only after the loop finishes; any Throwable from a send is logged and skips the
            // clear, so the cache keeps its entries.
            ReportCache.getInstance().clear();
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
    // Members that callers use and this piece lacks: plain values.
    public static void report(android.content.Context p0, com.bytedance.msdk.report.ReportBuilder p1, java.util.Map p2) {}
    // (end of added members)
}
