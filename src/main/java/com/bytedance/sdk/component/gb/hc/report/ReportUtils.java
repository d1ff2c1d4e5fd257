/*
 * Collects delivery statistics and diagnostic traces for cached event items sent through a
 * channel. reportCallResult, recordDelivery and markCacheWrite add to the shared counters in
 * CacheConstants.Source. stampEvents, stampCacheEntry and markCacheWrite write trace fields back
 * into each item's nested message JSON. The read helpers (readPayload, readMessage,
 * readStatusCode, readDuration, readRetryCount, extractExtra) pull fields out of that JSON and
 * fall back to null, 0 or -1 when a field is absent, and several of them return nothing for the
 * special and blocked channel names. The static history lists, counter map, sequence and
 * last-report summary are shared by every caller; the list and map mutators synchronize on the
 * class, but the report totals do not.
 */
package com.bytedance.sdk.component.gb.hc.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.core.ConfigRegistry;
import com.bytedance.sdk.component.cache.impl.model.item.JsonCacheItem;
import com.bytedance.sdk.component.eventlog.core.db.DbResult;
import com.bytedance.sdk.component.eventlog.core.stats.CacheConstants;
import com.bytedance.sdk.component.gb.hc.dispatch.RequestResult;
import com.bytedance.sdk.component.cache.api.CacheCipher;
import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Holds only static members, so all state below is global to the process and shared across
 * channels and threads.
 */
public class ReportUtils {

    // Each history list keeps at most the ten most recent entries.
    public static final LinkedList<String> recentEvents = new LinkedList();
    public static final LinkedList<String> recentLogs = new LinkedList();
    public static final LinkedList<String> recentErrors = new LinkedList();
    /**
     * Filled by appendRecentKey and read by getRecentKeys. Unlike the other three lists, adding to
     * it returns nothing.
     */
    public static final LinkedList<String> recentKeys = new LinkedList();
    /**
     * Written only by incrementCounter under the class lock; keys map to how many times they were
     * passed in.
     */
    public static final Map<String, Integer> counters = new HashMap<String, Integer>();
    /**
     * Holds the JSON text built by the latest updateLastReport, or the fallback string when
     * building it threw.
     */
    public static String lastReport = StringHelper.getString("");

    /**
     * Running totals across all updateLastReport calls. Both are bumped in the same call, so
     * successCount never exceeds reportCount.
     */
    public static int reportCount = 0;
    public static int successCount = 0;

    /**
     * stampEvents takes one value per accepted batch, so the first stamped batch gets 1 and every
     * item in a batch shares the same id.
     */
    public static AtomicLong sequence = new AtomicLong();

    /**
     * Counts the report first, then snapshots the outcome, the running totals and the upload
     * config into lastReport. Example: calls with success true, false, true leave reportCount 3
     * and successCount 2, and the third snapshot records those two totals.
     */
    public static void updateLastReport(boolean success, int repeatedCount, String file, String uuId, int retryCount, String error) {
        reportCount++;
        if (success) {
            successCount++;
        }

        try {
            JSONObject obj = new JSONObject();
            obj.put(StringHelper.getString(""), success);
            obj.put(StringHelper.getString(""), successCount);
            obj.put(StringHelper.getString(""), reportCount);
            obj.put(StringHelper.getString(""), repeatedCount);
            obj.put(StringHelper.getString(""), uuId);
            obj.put(StringHelper.getString(""), retryCount);
            obj.put(StringHelper.getString(""), error);
            obj.put(StringHelper.getString(""), file);

            // The cipher comes from a fixed channel name in ConfigRegistry, not from any request.
            // Any exception from this lookup or from the puts falls to the catch, and lastReport
            // becomes the fallback string.
            CacheCipher channel = ConfigRegistry.forChannel(StringHelper.getString("")).getCipher();
            if (channel != null) {
                obj.put(StringHelper.getString(""), channel.getUploadConfig().describe());
            } else {
                obj.put(StringHelper.getString(""), StringHelper.getString(""));
            }
            // lastReport is replaced only after the whole object is built, so readers never see a
            // half-filled summary.
            lastReport = obj.toString();
        } catch (Exception e) {
            lastReport = StringHelper.getString("");
        }
    }

    public static String getLastReport() {
        return lastReport;
    }

    /**
     * Records timing and item counts for one send attempt, and only when the request's cipher has
     * stats enabled. Elapsed time is measured from the caller's start timestamp. A code of 200
     * counts as success. Any other code counts as failure and is split by item count: -1 goes to
     * network errors and the rest to failed items. Example: code 500 with 4 items adds 4 to
     * failedItems, while code -1 with 4 items adds 4 to networkErrorItems. Any exception is
     * swallowed silently.
     */
    public static void reportCallResult(int code, List<CacheItem> items, long start, CacheRequest data, RequestResult result) {
        try {
            if (data != null && data.getCipher().isStatsEnabled()) {
                long time = System.currentTimeMillis() - start;
                if (code == 200) {
                    CacheConstants.Source.successTime().getAndAdd(time);
                    CacheConstants.Source.successCount().incrementAndGet();
                    // Both counters get the full batch size. A null list throws here, and the
                    // exception is swallowed by the catch.
                    CacheConstants.Source.successItems().getAndAdd(items.size());
                    CacheConstants.Source.sentItems().getAndAdd(items.size());
                } else {
                    CacheLogger.logError(new StringBuilder(StringHelper.getString("")).append(code).append(StringHelper.getString("")).toString(), data);
                    if (code == -1) {
                        CacheConstants.Source.networkErrorItems().getAndAdd(items.size());
                    } else {
                        CacheConstants.Source.failedItems().getAndAdd(items.size());
                    }
                    CacheConstants.Source.failureTime().getAndAdd(time);
                    CacheConstants.Source.failureCount().incrementAndGet();
                    // The failure log entry starts with the first item's type. It stays -1 when
                    // the list is empty or its first element is null.
                    byte type = -1;
                    if (!items.isEmpty()) {
                        CacheItem cb = items.get(0);
                        if (cb != null) {
                            type = cb.getType();
                        }
                    }
                    // With a result, the log entry names the host, port and file of the endpoint.
                    // Without one, it records only the response code.
                    if (result != null) {
                        String host = result.host;
                        int port = result.port;
                        String file = result.file;
                        String reason = host + StringHelper.getString("") + port + StringHelper.getString("") + file + " ";
                        CacheConstants.Source.failureLog().append(type).append(StringHelper.getString("")).append(reason);
                    } else {
                        CacheConstants.Source.failureLog().append(type).append(StringHelper.getString("")).append(code).append(" ");
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Logs one summary line per batch when the cipher's logging is on. Type 1 items contribute
     * their message and status code. Type 0 items contribute either a subtype-3 JSON field or the
     * payload, plus the duration when it is non-zero. Items of other types add nothing. Failures
     * go to CacheLogger as a tagged error with the exception message.
     */
    public static void reportBatchCompletion(List<CacheItem> items, CacheRequest data, String extra) {
        if (data == null) {
            return;
        }

        try {
            CacheCipher channel = data.getCipher();
            if (channel != null && channel.isLogEnabled()) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringHelper.getString(""));

                String content;
                String line;
                for (CacheItem item : items) {
                    if (item.getType() == 1) {
                        builder.append(readMessage(item, data));
                        builder.append(StringHelper.getString(""));
                        builder.append(readStatusCode(item, data));
                        builder.append(StringHelper.getString(""));
                    } else if (item.getType() == 0) {
                        if (item.getSubType() == 3) {
                            // A subtype-3 item without JSON is logged and skipped, so it also gets
                            // no trailing separator.
                            if (item.getJson() == null) {
                                CacheLogger.logInfo(StringHelper.getString(""), StringHelper.getString(""), data);
                                continue;
                            }

                            content = item.getJson().optString(StringHelper.getString(""));
                            builder.append(content);

                            // readDuration returns 0 both for a missing field and for a parse
                            // failure, so both cases leave the duration out of the line.
                            long duration = readDuration(data, item);
                            if (duration != 0) {
                                builder.append(StringHelper.getString(""));
                                builder.append(duration);
                            }
                        } else {
                            String payload = readPayload(item, data);
                            builder.append(payload);

                            long duration = readDuration(data, item);
                            if (duration != 0) {
                                builder.append(StringHelper.getString(""));
                                builder.append(duration);
                            }
                        }

                        line = StringHelper.getString("");
                        builder.append(line);
                    }
                }

                // The item count and the caller's extra text are appended once, after all items,
                // to form the single logged message.
                content = builder.append(StringHelper.getString("")).append(new StringBuilder(StringHelper.getString("")).append(items.size()).toString()).append(new StringBuilder(StringHelper.getString("")).append(extra).toString()).toString();
                CacheLogger.logInfo(StringHelper.getString(""), content, data);
            }
        } catch (Exception e) {
            CacheLogger.logTaggedError(StringHelper.getString(""), e.getMessage(), data);
        }
    }

    /**
     * Adds trace history to a type 0 item when tracing is enabled. The recent-error history and
     * recent keys are written only when the marker field in the nested message is empty, so an
     * item that was already stamped keeps its first stamp. Exceptions, such as an item with no
     * JSON or a nested message that is not valid JSON, are logged and leave the item as it was.
     */
    public static void stampCacheEntry(CacheItem item, CacheRequest data) {
        try
        {
            if (item.getType() == 0 && data.getCipher() != null && data.getCipher().isTraceEnabled()) {
                JSONObject itemObj = item.getJson();
                String msg = readPayload(item, data);
                if (isIgnored(msg)) {
                    return;
                }

                String message = itemObj.optString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(message)) {
                    // A non-empty message that is not valid JSON throws here, and the item stays
                    // unchanged.
                    JSONObject messageObj = new JSONObject(message);
                    if (TextUtils.isEmpty(messageObj.optString(StringHelper.getString(""))))
                    {
                        // addRecentError pushes this payload into the shared error history and
                        // returns the whole joined history, not just this entry.
                        messageObj.put(StringHelper.getString(""), addRecentError(msg));
                        String keys = getRecentKeys();
                        messageObj.put(StringHelper.getString(""), keys);
                    }

                    // Stored back as a string rather than a nested object, which is why the read
                    // helpers re-parse the message with new JSONObject each time.
                    itemObj.put(StringHelper.getString(""), messageObj.toString());
                } else
                {
                    JSONObject messageObj = new JSONObject();
                    messageObj.put(StringHelper.getString(""), addRecentError(msg));
                    messageObj.put(StringHelper.getString(""), getRecentKeys());
                    itemObj.put(StringHelper.getString(""), messageObj.toString());
                }
            }

        } catch (Exception e)
        {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Each channel predicate compares the request's name with one fixed name. A null request gives
     * false, and TextUtils.equals also tolerates a null name.
     */
    public static boolean isWhitelistedChannel(CacheRequest data) {
        return data != null && TextUtils.equals(data.getName(), StringHelper.getString(""));
    }

    public static boolean isNamedChannel(CacheRequest data) {
        return data != null && TextUtils.equals(data.getName(), StringHelper.getString(""));
    }

    /**
     * True when the request matches either the named channel or the whitelisted channel.
     */
    public static boolean isFlaggedChannel(CacheRequest data) {
        return isNamedChannel(data) || isWhitelistedChannel(data);
    }

    public static boolean isSpecialChannel(CacheRequest data) {
        return data != null && TextUtils.equals(data.getName(), StringHelper.getString(""));
    }

    public static boolean isBlockedChannel(CacheRequest data) {
        return data != null && TextUtils.equals(data.getName(), StringHelper.getString(""));
    }

    /**
     * Returns early unless the request is non-null, its cipher exists with logging enabled, and
     * the channel is flagged, checked in that order.
     */
    public static void reportAttempt(JSONObject message, JsonCacheItem cache, CacheRequest data, int code) {
        if (data == null) {
            return;
        }

        CacheCipher channel = data.getCipher();
        if (channel == null || !channel.isLogEnabled()) {
            return;
        }

        if (!isFlaggedChannel(data)) {
            return;
        }

        message.optString(StringHelper.getString(""));
    }

    /**
     * Returns -1 for a null item, an item without JSON, a non-type-1 item or an unparseable nested
     * message. Otherwise it uses optInt, which yields 0 when the field is missing, so a parsed
     * message without the field returns 0 rather than -1.
     */
    public static int readStatusCode(CacheItem item, CacheRequest data) {
        if (item == null || item.getJson() == null) {
            return -1;
        }

        if (item.getType() != 1) {
            return -1;
        }

        String message = item.getJson().optString(StringHelper.getString(""));
        try {
            JSONObject obj = new JSONObject(message);
            return obj.optInt(StringHelper.getString(""));
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
            return -1;
        }
    }

    /**
     * Returns early for special, null or blocked requests and when logging is off.
     * isSpecialChannel handles null itself, so checking null second is harmless. The cipher is
     * looked up by channel name through ConfigRegistry rather than taken from the request.
     */
    public static void reportCacheHit(CacheItem item, CacheRequest data, String extra) {
        if (isSpecialChannel(data) || data == null) {
            return;
        }

        if (isBlockedChannel(data)) {
            return;
        }

        CacheCipher channel = ConfigRegistry.forChannel(data.getName()).getCipher();
        if (channel == null || !channel.isLogEnabled()) {
            return;
        }

        String value = readMessage(item, data);
        if (!TextUtils.isEmpty(value)) {
            readStatusCode(item, data);
        }

        String payload = readPayload(item, data);
        if (!TextUtils.isEmpty(payload)) {
            readDuration(data, item);
        }
    }

    /**
     * Returns false for every input, so the checks in stampCacheEntry, recordEvent and
     * markCacheWrite never return early.
     */
    public static boolean isIgnored(String messageOb) {
        return false;
    }

    /**
     * Each of the six type/status predicates returns false for null and otherwise needs both
     * values to match exactly. For example, type 0 with status 2 satisfies only
     * isTypeZeroStatusTwo.
     */
    public static boolean isTypeZeroStatusOne(CacheItem item) {
        if (item == null) {
            return false;
        } else {
            return item.getType() == 0 && item.getStatus() == 1;
        }
    }

    public static boolean isTypeOneStatusTwo(CacheItem item) {
        if (item == null) {
            return false;
        } else {
            return item.getType() == 1 && item.getStatus() == 2;
        }
    }

    public static boolean isTypeTwoStatusThree(CacheItem item) {
        if (item == null) {
            return false;
        } else {
            return item.getType() == 2 && item.getStatus() == 3;
        }
    }

    public static boolean isTypeZeroStatusTwo(CacheItem item) {
        if (item == null) {
            return false;
        } else {
            return item.getType() == 0 && item.getStatus() == 2;
        }
    }

    public static boolean isTypeOneStatusThree(CacheItem item) {
        if (item == null) {
            return false;
        } else {
            return item.getType() == 1 && item.getStatus() == 3;
        }
    }

    public static boolean isTypeThreeStatusTwo(CacheItem item) {
        if (item == null) {
            return false;
        } else {
            return item.getType() == 3 && item.getStatus() == 2;
        }
    }

    /**
     * Returns null for a null item, an item without JSON, or a special or blocked channel.
     * Otherwise optString returns an empty string rather than null when the field is missing. The
     * key is chosen by subtype, with subtype 3 handled apart from the rest.
     */
    public static String readPayload(CacheItem item, CacheRequest data) {
        if (item == null) {
            return null;
        }

        if (item.getJson() == null) {
            return null;
        }

        if (isSpecialChannel(data)) {
            return null;
        }

        if (isBlockedChannel(data)) {
            return null;
        }

        byte type = item.getSubType();
        String key = type == 3 ? "" : "";

        return item.getJson().optString(StringHelper.getString(key));
    }

    // Prefers the payload; falls back to the message when no payload is present.
    public static String buildItemLabel(CacheItem item, CacheRequest data) {
        // Returns an empty string when logging is off but null when both payload and message are
        // empty, so callers must handle two different empty results.
        if (data == null || data.getCipher() == null || !data.getCipher().isLogEnabled()) {
            return "";
        }

        String payload = readPayload(item, data);
        if (TextUtils.isEmpty(payload)) {
            if (TextUtils.isEmpty(readMessage(item, data))) {
                return null;
            }
            return new StringBuilder(StringHelper.getString("")).append(readMessage(item, data)).toString();
        }
        return new StringBuilder(StringHelper.getString("")).append(payload).toString();
    }

    /**
     * Uses the same null and channel guards as readPayload but always reads one fixed key, and
     * gives an empty string when that key is missing.
     */
    public static String readMessage(CacheItem item, CacheRequest data) {
        if (item == null) {
            return null;
        }

        if (item.getJson() == null) {
            return null;
        }

        if (isSpecialChannel(data)) {
            return null;
        }

        if (isBlockedChannel(data)) {
            return null;
        }

        return item.getJson().optString(StringHelper.getString(""));
    }

    /**
     * Parses the nested message string and reads a long via optLong, so a missing field gives 0.
     * It applies no channel filtering, unlike readPayload. An item without a nested message makes
     * optString return an empty string, which fails to parse, so each such call logs an error
     * through CacheLogger and returns 0.
     */
    public static long readDuration(CacheRequest data, CacheItem item) {
        if (item == null) {
            return 0;
        }

        if (item.getJson() == null) {
            return 0;
        }

        try {
            String message = item.getJson().optString(StringHelper.getString(""));
            JSONObject obj = new JSONObject(message);
            return obj.optLong(StringHelper.getString(""));
        } catch (Exception e) {
            String msg = e.getMessage();
            CacheLogger.logError(msg, data);
        }
        return 0;
    }

    /**
     * Keeps a bounded first-in, first-out list: at ten entries the oldest is dropped before the
     * append, so the size never exceeds ten. It returns every kept entry, each followed by a
     * separator. Example: the eleventh call drops entry 1 and returns entries 2 to 11. The class
     * lock keeps the update and the join consistent.
     */
    public static synchronized String addRecentLog(String line) {
        if (recentLogs.size() >= 10) {
            recentLogs.removeFirst();
            recentLogs.add(line);
        } else {
            recentLogs.add(line);
        }

        StringBuilder builder = new StringBuilder();
        for (String cached : recentLogs) {
            builder.append(cached).append(StringHelper.getString(""));
        }

        return builder.toString();
    }

    /**
     * Applies the same ten-entry bounded history as addRecentLog to recentEvents, and returns the
     * joined list.
     */
    public static synchronized String addRecentEvent(String line) {
        if (recentEvents.size() >= 10) {
            recentEvents.removeFirst();
            recentEvents.add(line);
        } else {
            recentEvents.add(line);
        }

        StringBuilder builder = new StringBuilder();
        for (String cached : recentEvents) {
            builder.append(cached).append(StringHelper.getString(""));
        }

        return builder.toString();
    }

    /**
     * Returns null for a null item, an item without JSON, a special or blocked channel, an empty
     * nested message or one that fails to parse. A parsed message without the field yields an
     * empty string.
     */
    public static String extractExtra(CacheItem item, CacheRequest data) {
        if (item == null || item.getJson() == null || isSpecialChannel(data) || isBlockedChannel(data)) {
            return null;
        }

        String message = item.getJson().optString(StringHelper.getString(""));
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject obj = new JSONObject(message);
                return obj.optString(StringHelper.getString(""));
            } catch (JSONException e) {
               LogUtils.logThrowable(e);
            }
        }

        return null;
    }

    /**
     * Returns the count after incrementing, starting at 1 for a new key. Example: "a" passed twice
     * returns 1 and then 2. A null or empty key returns 0 and stores nothing.
     */
    public static synchronized int incrementCounter(String key) {
        if (!TextUtils.isEmpty(key)) {
            Integer value = counters.get(key);
            if (value == null) {
                value = 1;
                counters.put(key, value);
                return value;
            } else {
                value = value + 1;
                counters.put(key, value);
                return value;
            }
        }

        return 0;
    }

    /**
     * Takes a JSONObject directly instead of an item, and returns an empty string, never null, in
     * every fallback case, including when the inner string fails to parse.
     */
    public static String readNestedPayload(JSONObject message, CacheRequest data) {
        if (message == null) {
            return "";
        }

        if (isSpecialChannel(data)) {
            return "";
        }

        if (isBlockedChannel(data)) {
            return "";
        }

        String extra = message.optString(StringHelper.getString(""));
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject obj = new JSONObject(extra);
                return obj.optString(StringHelper.getString(""));
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
            }
        }

        return "";
    }

    /**
     * Applies the same ten-entry bounding as the other histories but returns nothing;
     * getRecentKeys reads the list back.
     */
    public static synchronized void appendRecentKey(String tag) {
        if (recentKeys.size() >= 10) {
            recentKeys.removeFirst();
            recentKeys.add(tag);
        } else {
            recentKeys.add(tag);
        }
    }

    /**
     * Looks only at items.get(0), so any non-empty list whose first item is type 0 on the named
     * channel qualifies. Example: two type 0 items on that channel return true.
     */
    public static boolean isSingleUnsentEvent(List<CacheItem> items, CacheRequest data) {
        if (items == null || items.size() == 0) {
            return false;
        }

        CacheItem item = items.get(0);
        if (item == null) {
            return false;
        }

        if (item.getType() == 0 && isNamedChannel(data)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the codes 71 and 72 return true; every other code, including 73 to 77, returns false.
     */
    public static boolean isRetryableCode(int code) {
        return code == 72 || code == 71;
    }

    /**
     * Logs one line for a batch when logging is on and the channel is neither special nor blocked.
     * Type 0 items set the log flag, while type 1 items only add their status and message. The
     * flag picks which tag and separator the final line uses. Both variants end with the code's
     * description, the request text and the batch size.
     */
    public static void reportBatch(List<CacheItem> items, int code, String request, CacheRequest data) {
        if (data == null) {
            return;
        }

        CacheCipher channel = data.getCipher();
        if (channel == null || !channel.isLogEnabled()) {
            return;
        }

        if (items == null) {
            return;
        }

        if (isSpecialChannel(data) || isBlockedChannel(data)) {
            return;
        }

        boolean log = false;
        StringBuilder builder = new StringBuilder();

        for (CacheItem item : items) {
            if (item.getType() == 0) {
                JSONObject itemMessage = item.getJson();
                String payload = readPayload(item, data);
                // For subtype 3, the field read from the item's JSON replaces the payload whenever
                // that JSON exists.
                if (item.getSubType() == 3) {
                    String pickedUp = payload;
                    if (itemMessage != null) {
                        pickedUp = itemMessage.optString(StringHelper.getString(""));
                    }

                    builder.append(StringHelper.getString(""));
                    builder.append(pickedUp);
                } else {
                    // Other subtypes log the duration, then the payload, then the retry count, and
                    // the retry count appears only when it is non-zero.
                    long duration = readDuration(data, item);
                    int retry = readRetryCount(item, data);
                    builder.append(StringHelper.getString(""));
                    builder.append(duration);
                    builder.append(StringHelper.getString(""));
                    builder.append(payload);
                    if (retry != 0) {
                        builder.append(StringHelper.getString(""));
                        builder.append(retry);
                    }
                }

                String separator = StringHelper.getString("");
                builder.append(separator);
                // Only type 0 items set this flag, so a batch of type 1 items alone takes the else
                // branch below.
                log = true;
            } else if (item.getType() == 1) {
                String message = readMessage(item, data);
                int statusCode = readStatusCode(item, data);

                builder.append(StringHelper.getString(""));
                builder.append(statusCode);

                String separator = StringHelper.getString("");
                builder.append(separator);
                builder.append(message);

                String eventSeparator2 = StringHelper.getString("");
                builder.append(eventSeparator2);
            }
        }

        if (log) {
            String content = new StringBuilder(StringHelper.getString("")).append(builder).append(codeDescription(code)).append(StringHelper.getString("")).append(request).append(StringHelper.getString("")).append(items.size()).toString();
            String tag = StringHelper.getString("");
            CacheLogger.logInfo(tag, content, data);
        } else {
            String failureSeparator = StringHelper.getString("");
            String failureContent = new StringBuilder(StringHelper.getString("")).append(builder).append(codeDescription(code)).append(failureSeparator).append(request).append(StringHelper.getString("")).append(items.size()).toString();
            String failureTag = StringHelper.getString("");
            CacheLogger.logInfo(failureTag, failureContent, data);
        }
    }

    /**
     * Codes 71 to 74, 76 and 77 each select a key. Code 75 and every other code keep the default
     * value. The chosen key is then resolved through StringHelper.getString.
     */
    public static String codeDescription(int code) {
        String value = "";
        switch (code) {
            case 71:
                value = "";
                break;
            case 72:
                value = "";
                break;
            case 73:
                value = "";
                break;
            case 74:
                value = "";
                break;
            case 76:
                value = "";
                break;
            case 77:
                value = "";
                break;
        }
        return StringHelper.getString(value);
    }

    /**
     * Gives every item in a type 0 batch one shared request id, the current time and, when a host
     * is known, the host with the insert outcome. The batch is rejected only when its first item
     * is non-null and not type 0, so a null first item still lets it through. Items without a
     * nested message are left untouched, and any Throwable is logged.
     */
    public static void stampEvents(List<CacheItem> items, String tag, DbResult result) {
        try {
            if (items != null && items.size() != 0) {
                CacheItem first = items.get(0);
                if (first != null && first.getType() != 0) {
                    return;
                }

                // The id is taken only after the type check, so rejected batches do not consume
                // sequence values. Example: with the sequence at 4, all three items in the next
                // batch get 5.
                long requestId = sequence.incrementAndGet();

                for (CacheItem item : items) {
                    if (item != null) {
                        JSONObject itemObj = item.getJson();
                        if (itemObj != null) {
                            String messageObj = itemObj.optString(StringHelper.getString(""));
                            if (!TextUtils.isEmpty(messageObj)) {
                                JSONObject obj = new JSONObject(messageObj);
                                obj.put(StringHelper.getString(""), requestId);
                                // The time is read per item, so items in one batch can carry
                                // slightly different timestamps.
                                obj.put(StringHelper.getString(""), System.currentTimeMillis());
                                if (result != null) {
                                    String host = result.getHost();
                                    boolean insertOk = result.isInsertOk();
                                    if (!TextUtils.isEmpty(host)) {
                                        obj.put(StringHelper.getString(""), host + StringHelper.getString("") + insertOk);
                                    }
                                }

                                itemObj.put(StringHelper.getString(""), obj.toString());
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Gives the same result as isSingleUnsentEvent, but for a single item: true only for a type 0
     * item on the named channel.
     */
    public static boolean isFreshZeroEvent(CacheItem item, CacheRequest data) {
        if (item == null) {
            return false;
        }

        return item.getType() == 0 && isNamedChannel(data);
    }

    /**
     * Builds a key from the payload, the extra value and the caller's message, and pushes it into
     * recentKeys for type 0 items when tracing is on. stampCacheEntry later copies those keys into
     * items through getRecentKeys. The item and channel must be non-null, because both are
     * dereferenced here.
     */
    public static void recordEvent(CacheItem item, String message, CacheCipher channel, CacheRequest data) {
        String event = readPayload(item, data);
        if (isIgnored(event)) {
            return;
        }

        String extra = extractExtra(item, data);
        if (item.getType() == 0 && channel.isTraceEnabled()) {
            String key = UiStringHelper.newBuilderWithString(event).append(StringHelper.getString("")).append(extra).append(StringHelper.getString("")).append(message).toString();
            appendRecentKey(key);
        }
    }

    /**
     * Requires a cipher, stats enabled, a non-null list and tracing enabled, checked in that
     * order. Null items are skipped, and exceptions are logged through CacheLogger.
     */
    public static void recordEvents(List<CacheItem> items, String message, CacheRequest data) {
        try {
            CacheCipher channel = data.getCipher();
            if (channel == null) {
                return;
            }

            if (!channel.isStatsEnabled()) {
                return;
            }

            if (items == null) {
                return;
            }

            if (!channel.isTraceEnabled()) {
                return;
            }

            for (CacheItem item : items) {
                if (item != null) {
                    recordEvent(item, message, channel, data);
                }
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            CacheLogger.logError(msg, data);
        }
    }

    /**
     * For each item with an enqueue time set, adds the wait to the delivery delay total and stamps
     * the deliver time. Every non-null item is then passed to stampCacheEntry. Example: enqueued
     * at 1000 and delivered at 1250 adds a delay of 250.
     */
    public static void recordDelivery(List<CacheItem> items, CacheRequest data) {
        try {
            if (data.getCipher().isStatsEnabled()) {
                for (CacheItem item : items) {
                    if (item != null && item.getEnqueueTime() != 0) {
                        long value = System.currentTimeMillis() - item.getEnqueueTime();
                        CacheConstants.Source.deliveryCount().incrementAndGet();
                        CacheConstants.Source.deliveryDelay().getAndAdd(value);
                        // currentTimeMillis is read again here, so the deliver time can be
                        // slightly later than the end of the measured delay.
                        item.setDeliverTime(System.currentTimeMillis());
                    }

                    if (item != null) {
                        stampCacheEntry(item, data);
                    }
                }

                // Adds the full list size, including any null entries that were skipped above.
                CacheConstants.Source.deliveredItems().getAndAdd(items.size());
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * Reads the retry count once and removes it, so an immediate second call returns 0. Only a
     * single-item list whose item has status 1, has JSON and is type 0 qualifies. Example: a
     * stored count of 3 returns 3, and the next call returns 0. Parse failures are logged and
     * return 0.
     */
    public static int consumeRetryCount(List<CacheItem> items, CacheRequest data) {
        if (items != null && items.size() == 1) {
            try {
                CacheItem item = items.get(0);
                if (item == null) {
                    return 0;
                }

                if (item.getStatus() != 1) {
                    return 0;
                }

                JSONObject itemObj = item.getJson();
                if (itemObj == null) {
                    return 0;
                }

                if (item.getType() != 0) {
                    return 0;
                }

                JSONObject errmsg = itemObj.optJSONObject(StringHelper.getString(""));
                String messageKey = StringHelper.getString("");
                // Handles two layouts. The error text is either inside a sub-object under one key
                // or held directly as a string on the item.
                String error = errmsg == null ? itemObj.optString(StringHelper.getString("")) : errmsg.optString(messageKey);
                JSONObject errorObj = new JSONObject(error);
                int count = errorObj.optInt(StringHelper.getString(""), 0);
                if (count != 0) {
                    errorObj.remove(StringHelper.getString(""));
                    // The count is written back in the same layout it was read from, so the item
                    // keeps its structure without the count field.
                    if (errmsg == null) {
                        itemObj.put(StringHelper.getString(""), errorObj.toString());
                    } else {
                        errmsg.put(messageKey, errorObj.toString());
                        itemObj.put(StringHelper.getString(""), errmsg);
                    }

                    return count;
                }
            } catch (Throwable e) {
                LogUtils.logThrowable(e);
            }
        }

        return 0;
    }

    /**
     * Requires a cipher with stats enabled. It adds the time from creation to now to the cache
     * delay and stamps the cache time. For traced type 0 items, it also pushes the payload into
     * recentLogs and stores that history in the nested message when the marker field is empty.
     * Exceptions, such as a null item, are swallowed without logging.
     */
    public static void markCacheWrite(CacheItem item, CacheRequest data) {
        if (data == null || data.getCipher() == null) {
            return;
        }

        if (!data.getCipher().isStatsEnabled()) {
            return;
        }

        try {
            long elapsed = System.currentTimeMillis() - item.getCreateTime();
            CacheConstants.Source.addCacheDelay(elapsed);
            item.setCacheTime(System.currentTimeMillis());

            if (item.getType() == 0 && data.getCipher() != null && data.getCipher().isTraceEnabled()) {
                String payload = readPayload(item, data);
                if (isIgnored(payload)) {
                    return;
                }

                JSONObject itemObj = item.getJson();
                String messageObj = item.getJson().optString(StringHelper.getString(""));
                if (!TextUtils.isEmpty(messageObj)) {
                    JSONObject obj = new JSONObject(messageObj);
                    String key = StringHelper.getString("");
                    if (TextUtils.isEmpty(obj.optString(key)))
                    {
                        // The stored value is the whole joined log history at this moment, not
                        // just this item's payload.
                        obj.put(key, addRecentLog(payload));
                    }

                    itemObj.put(StringHelper.getString(""), obj.toString());
                } else {
                    JSONObject obj = new JSONObject();
                    String key = StringHelper.getString("");
                    obj.put(key, addRecentLog(payload));
                    itemObj.put(StringHelper.getString(""), obj.toString());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 for a null item, an item without JSON, a missing field or an unparseable nested
     * message, and logs the parse failure.
     */
    public static synchronized int readRetryCount(CacheItem item, CacheRequest data) {
        if (item != null && item.getJson() != null) {
            try {
                String message = item.getJson().optString(StringHelper.getString(""));
                JSONObject object = new JSONObject(message);
                return object.optInt(StringHelper.getString(""));
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }

            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Applies the same ten-entry bounded history as addRecentLog to recentErrors, and returns the
     * joined list. stampCacheEntry is its caller.
     */
    public static synchronized String addRecentError(String v) {
        if (recentErrors.size() >= 10) {
            recentErrors.removeFirst();
            recentErrors.add(v);
        } else {
            recentErrors.add(v);
        }

        StringBuilder b = new StringBuilder();
        for (String s : recentErrors) {
            b.append(s).append(StringHelper.getString(""));
        }

        return b.toString();
    }

    /**
     * Returns a joined snapshot taken under the class lock, so it cannot interleave with
     * appendRecentKey. An empty list yields an empty string.
     */
    public static synchronized String getRecentKeys() {
        StringBuilder b = new StringBuilder();
        for (String s : recentKeys) {
            b.append(s).append(StringHelper.getString(""));
        }

        return b.toString();
    }
}
