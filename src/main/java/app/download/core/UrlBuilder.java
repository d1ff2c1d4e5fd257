/*
 * Collects per-session data (a generated session id, start time, uid, the calling activity's
 * manifest entry, package name and version) and uses it to add a JSON parameter block to URLs. The
 * constructor gathers that data and, when a model id is given, logs diagnostics, stores the ad id
 * with the session and may start a remote config fetch. appendParams locates an existing parameter
 * segment with find and either merges missing keys into it through wrapParams or appends a fresh
 * block built by evaluate and buildPayload. The nested Registry hands instances between components
 * by intent UUID or by name and removes them on retrieval.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlBuilder {
    /**
     * Set to the application context in the constructor; stays null if that step throws, and is
     * then passed as null to the version check.
     */
    public Context context = null;
    /**
     * Both start empty and are replaced from PackageInfo in the constructor; a failed lookup
     * leaves them empty.
     */
    public String versionName = "";
    public String packageName = "";

    /**
     * Markers and JSON keys that locate and fill the parameter segment; their text is read from
     * StringHelper when the class loads.
     */
    public static final String SEGMENT_MARK_A = StringHelper.getString("");
    public static final String SEGMENT_SEPARATOR = StringHelper.getString("");
    public static final String PARAM_NAME_A = StringHelper.getString("");
    public static final String PARAM_NAME_B = StringHelper.getString("");
    public static final String VALUE_QUOTE = StringHelper.getString("");
    public static final String KEY_FIXED_A = StringHelper.getString("");
    public static final String KEY_FIXED_B = StringHelper.getString("");
    public static final String KEY_FIXED_C = StringHelper.getString("");
    public static final String KEY_PACKAGE = StringHelper.getString("");
    public static final String SPECIAL_PACKAGE_MARK = StringHelper.getString("");
    public static final String KEY_VERSION = StringHelper.getString("");
    public static final String KEY_TIMESTAMP = StringHelper.getString("");
    public static final String KEY_SESSION_INFO = StringHelper.getString("");
    public static final String KEY_SESSION_ID = StringHelper.getString("");
    public static final String KEY_ACTIVITY = StringHelper.getString("");

    /**
     * Formatted from a digest of ad id, package name, current time and a random UUID, so two
     * builders created together still get different ids; it keeps the fallback value if hashing or
     * formatting throws.
     */
    public final String sessionId;
    /**
     * Taken from elapsedRealtime, so it does not jump when the wall clock changes; toMap exposes
     * it as a decimal string.
     */
    public final long startTime;
    public final int processId;
    /**
     * Manifest entry of the Activity passed to the constructor; null for a non-Activity context,
     * when no entry matches, or when the lookup fails.
     */
    public final ActivityInfo activityInfo;
    /**
     * Holds the modelId argument as given; toMap exposes it.
     */
    public final String appId;

    public final DeviceReport session;

    static {
        StringHelper.getString("");
    }

    public static UrlBuilder getInstance() {
        return null;
    }

    /**
     * Creates a new URL-builder and initializes all necessary fields.
     *
     * @param context     Current activity or application context.
     */
    public UrlBuilder(Context context, String adId, String modelId) {
        // A non-empty model id turns on the diagnostic logging, value storage and remote fetch
        // below, and DeviceReport receives the opposite flag.
        boolean isModel = !TextUtils.isEmpty(modelId);
        session = new DeviceReport(context, !isModel);
        String sessionUid = StringHelper.getString("");
        // Any failure in digest or formatting keeps the fallback id, so the constructor does not
        // fail at this step.
        try {
            String digest = PackageUtils.digestHex(String.format(Locale.getDefault(), StringHelper.getString(""),
                    adId == null ? "" : adId, packageName == null ? "" : packageName,
                    System.currentTimeMillis(), UUID.randomUUID().toString()));
            sessionUid = String.format(StringHelper.getString(""), StringHelper.getString(""), digest, System.currentTimeMillis());
        } catch (Throwable e) {
        }
        sessionId = sessionUid;
        startTime = SystemClock.elapsedRealtime();
        processId = PackageUtils.getUid();

        ActivityInfo[] list;
        ActivityInfo result = null;
        try {
            // Only an Activity context is looked up: its class name is compared with each declared
            // activity of the package, and the first match wins.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                list = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo activityInfo : list) {
                    if (TextUtils.equals(activityInfo.name, activity.getClass().getName())) {
                        result = activityInfo;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // Lookup errors are logged only, leaving activityInfo null.
            LogUtils.logThrowable(e);
        }
        activityInfo = result;
        this.appId = modelId;
        if (isModel) {
            LogHelper.logMessage(this, StringHelper.getString(""), StringHelper.getString(""),
                    UiStringHelper.newBuilderWithString(modelId).append(StringHelper.getString("")).append(sessionId).toString());
            String activityTag = StringHelper.getString("");
            String activityName = StringHelper.getString("");
            String activityLabel;
            if (activityInfo != null) {
                StringBuilder builder = new StringBuilder();
                UiStringHelper.appendDecodedTwoStrings(builder, activityInfo.name, "");
                // The label ends with the activity's launch mode number, e.g. 2 for a singleTask
                // activity.
                activityLabel = builder.append(activityInfo.launchMode).toString();
            } else {
                activityLabel = StringHelper.getString("");
            }
            LogHelper.logMessage(this, activityTag, activityName, activityLabel);
            String tag = StringHelper.getString("");
            String label = StringHelper.getString("");
            String rawKey = StringHelper.getString("");
            String result2 = null;
            try {
                // Reflective static one-argument lookup; on failure only the exception's simple
                // class name is logged, and the value logged below is null.
                result2 = (String) Class.forName(StringHelper.getString("")).getMethod(StringHelper.getString(""), String.class).invoke(null, rawKey);
            } catch (Exception e) {
                LogHelper.logWarn(this, StringHelper.getString(""), StringHelper.getString(""), e.getClass().getSimpleName());
            }

            LogHelper.logMessage(this, tag, label, result2);
        }

        try {
            // Set before the package lookup, so a failing lookup still leaves the application
            // context stored.
            this.context = context.getApplicationContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }

        if (isModel) {
            String uidTag = StringHelper.getString("");
            StringBuilder uidBuilder = new StringBuilder().append(StringHelper.getString(""));
            int myUid;
            try {
                myUid = android.os.Process.myUid();
            } catch (Throwable e) {
                LogUtils.logThrowable(e);
                // -200 marks a failed uid read in the debug line.
                myUid = -200;
            }
            LogHelper.logDebug(this, uidTag, uidBuilder.append(myUid).toString());
            LogHelper.logMessage(this, StringHelper.getString(""), StringHelper.getString(""),
                    UiStringHelper.newBuilderWithString("").append(SystemClock.elapsedRealtime()).toString());
            // Runs after versionName and packageName are filled, and ties the ad id to this
            // builder's session id.
            LogHelper.storeValue(context, this, adId, sessionId);
        }

        // Fetches only with a model id present and auto refresh enabled, passing the application
        // context stored above.
        if (isModel && RemoteConfig.getInstance().autoRefresh) {
            RemoteConfig.getInstance().fetchRemote(this, this.context);
        }

    }

    /**
     * Adds platform, session, timestamp and package parameters into a URL.
     */
    public String appendParams(String url) {
        // Empty URLs and URLs with the excluded prefix come back unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith(StringHelper.getString(""))) {
            return url;
        }
        // Two layouts: with SEGMENT_MARK_A the URL is split on that mark and the segment is named
        // by PARAM_NAME_A with VALUE_QUOTE as suffix; otherwise it is split on SEGMENT_SEPARATOR
        // and named by PARAM_NAME_B with no suffix.
        if (url.contains(SEGMENT_MARK_A)) {
            try {
                String segment = find(url, SEGMENT_MARK_A, PARAM_NAME_A);
                if (TextUtils.isEmpty(segment)) {
                    // With no existing segment, a complete payload block is appended after
                    // SEGMENT_SEPARATOR.
                    url = url + SEGMENT_SEPARATOR + evaluate(PARAM_NAME_A, VALUE_QUOTE);
                } else {
                    String quote = VALUE_QUOTE;
                    String fullSegment;
                    // Makes sure the segment ends with the quote, because wrapParams strips a
                    // suffix of exactly that length.
                    if (!segment.endsWith(quote)) {
                        fullSegment = segment + quote;
                    } else {
                        fullSegment = segment;
                    }

                    // indexOf finds the first occurrence, so only that copy is rewritten while
                    // head and tail stay intact.
                    int index = url.indexOf(fullSegment);
                    String head = url.substring(0, index);
                    String tail = url.substring(index + fullSegment.length());
                    url = head + wrapParams(fullSegment, PARAM_NAME_A, VALUE_QUOTE) + tail;
                }
            } catch (Throwable e) {
            }
        } else {
            try {
                String segment = find(url, SEGMENT_SEPARATOR, PARAM_NAME_B);
                if (TextUtils.isEmpty(segment)) {
                    url = url + SEGMENT_SEPARATOR + evaluate(PARAM_NAME_B, "");
                } else {
                    int index = url.indexOf(segment);
                    String head = url.substring(0, index);
                    String tail = url.substring(index + segment.length());
                    url = head + wrapParams(segment, PARAM_NAME_B, "") + tail;
                }
            } catch (Throwable e) {
            }
        }

        return url;
    }

    /**
     * Builds a new JSON object with the three fixed keys, the package (unless excluded), version,
     * current time, a nested session id and the activity label, then one optional caller entry;
     * any exception is logged and an empty string returned.
     */
    public String buildPayload(String key, String value) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(KEY_FIXED_A, StringHelper.getString(""));
            payload.put(KEY_FIXED_B, StringHelper.getString(""));
            payload.put(KEY_FIXED_C, StringHelper.getString(""));
            // The package is left out only when the name contains the special mark and the version
            // check also reports too old; either test failing keeps it.
            if (!this.packageName.contains(SPECIAL_PACKAGE_MARK) || !PackageUtils.isVersionTooOld(this.context)) {
                payload.put(KEY_PACKAGE, this.packageName);
            }

            payload.put(KEY_VERSION, this.versionName);
            payload.put(KEY_TIMESTAMP, System.currentTimeMillis());
            JSONObject sessionInfo = new JSONObject();
            try {
                sessionInfo.put(KEY_SESSION_ID, sessionId);
            } catch (Throwable e) {
            }
            payload.put(KEY_SESSION_INFO, sessionInfo);
            String activityLabel;
            StringBuilder builder;
            if (this.activityInfo != null) {
                // The label is the activity name, a separator, then the launch mode number.
                builder = (new StringBuilder()).append(activityInfo.name);
                activityLabel = StringHelper.getString("");
                builder.append(activityLabel).append(activityInfo.launchMode);
                activityLabel = builder.toString();
            } else {
                activityLabel = StringHelper.getString("");
            }

            payload.put(KEY_ACTIVITY, activityLabel);
            // An empty key adds nothing; a key that matches a fixed key replaces its value, since
            // JSONObject.put overwrites.
            if (!TextUtils.isEmpty(key)) {
                payload.put(key, value);
            }

            return payload.toString();
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
            return "";
        }
    }

    /**
     * Strips prefix and suffix, parses the remaining body as a JSON object (first removing one
     * surrounding quote pair if present), adds only the keys that are missing, and rebuilds prefix
     * + JSON + suffix. For a segment of prefix + {"x":1} + suffix, the body is {"x":1}, and x
     * survives next to the added keys. A body that is not JSON throws JSONException to the caller.
     */
    public final String wrapParams(String segment, String prefix, String suffix) throws JSONException {
        // Only the lengths of prefix and suffix are used, so the segment must really start with
        // one and end with the other.
        segment = segment.substring(prefix.length());
        String body = segment.substring(0, segment.length() - suffix.length());
        int bodyLength = body.length();
        boolean quoted = false;
        JSONObject params;
        // The two-character minimum keeps substring(1, length - 1) valid for a body that is a lone
        // quote.
        if (bodyLength >= 2 && body.startsWith(VALUE_QUOTE) && body.endsWith(VALUE_QUOTE)) {
            quoted = true;
            params = new JSONObject(body.substring(1, body.length() - 1));
        } else {
            params = new JSONObject(body);
        }

        // Existing values win: each key is added only when absent, so a URL that already carries a
        // timestamp or session info keeps it.
        if (!params.has(KEY_FIXED_A)) {
            params.put(KEY_FIXED_A, StringHelper.getString(""));
        }

        if (!params.has(KEY_FIXED_B)) {
            params.put(KEY_FIXED_B, StringHelper.getString(""));
        }

        if (!params.has(KEY_FIXED_C)) {
            params.put(KEY_FIXED_C, StringHelper.getString(""));
        }

        if (!params.has(KEY_PACKAGE) && (!this.packageName.contains(SPECIAL_PACKAGE_MARK) || !PackageUtils.isVersionTooOld(this.context))) {
            params.put(KEY_PACKAGE, this.packageName);
        }

        if (!params.has(KEY_VERSION)) {
            params.put(KEY_VERSION, this.versionName);
        }

        if (!params.has(KEY_TIMESTAMP)) {
            params.put(KEY_TIMESTAMP, System.currentTimeMillis());
        }

        if (!params.has(KEY_SESSION_INFO)) {
            JSONObject sessionInfo = new JSONObject();
            try {
                sessionInfo.put(KEY_SESSION_ID, sessionId);
            } catch (Throwable e) {
            }
            params.put(KEY_SESSION_INFO, sessionInfo);
        }

        String json = params.toString();
        StringBuilder builder;
        if (quoted) {
            // Puts back the quote pair removed above, so the output keeps the input's layout.
            builder = (new StringBuilder()).append(VALUE_QUOTE).append(json);
            json = builder.append(VALUE_QUOTE).toString();
        }

        return prefix + json + suffix;
    }

    /**
     * Splits text on separator, which String.split treats as a regular expression, and returns the
     * first non-empty part starting with prefix; null for empty text or no match.
     */
    public final String find(String text, String separator, String prefix) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] parts = text.split(separator);
        for (int i = 0; i < parts.length; ++i) {
            if (!TextUtils.isEmpty(parts[i]) && parts[i].startsWith(prefix)) {
                return parts[i];
            }
        }

        return null;
    }

    /**
     * Returns the parameter payload JSON between the given prefix and suffix.
     */
    public final String evaluate(String prefix, String suffix) {
        // An empty key means buildPayload adds no caller entry; if buildPayload fails, the result
        // is just prefix + suffix.
        return prefix + buildPayload("", "") + suffix;
    }

    /**
     * Flattens package name, session id, app id and start time into a string map; a null builder
     * yields an empty map.
     */
    public static HashMap<String, String> toMap(UrlBuilder builder) {
        HashMap<String, String> map = new HashMap<>();
        if (null != builder) {
            map.put(UiStringHelper.putHashMapEntry("", map, StringHelper.getString(""), ""), builder.packageName);
            map.put(StringHelper.getString(""), builder.sessionId);
            map.put(StringHelper.getString(""), builder.appId);
            map.put(StringHelper.getString(""), String.valueOf(builder.startTime));
        }

        return map;
    }

    /**
     * Static hand-off tables in plain, unsynchronized HashMaps: the put methods store a builder
     * and the take methods remove and return it, so each stored entry can be taken once and stays
     * in the table until then.
     */
    public static final class Registry {

        public static final String intentKey = StringHelper.getString("");
        public static final HashMap<UUID, UrlBuilder> byUuid = new HashMap<>();
        public static final HashMap<String, UrlBuilder> byName = new HashMap<>();

        public static UrlBuilder takeFromIntent(Intent intent) {
            if (null == intent) {
                return null;
            } else {
                Serializable extra = intent.getSerializableExtra(intentKey);
                // A missing or non-UUID extra returns null and leaves the table unchanged.
                return extra instanceof UUID ? byUuid.remove((UUID) extra) : null;
            }
        }

        public static UrlBuilder takeByName(String name) {
            return TextUtils.isEmpty(name) ? null : byName.remove(name);
        }

        public static void putIntoIntent(UrlBuilder builder, Intent intent) {
            // A null builder adds nothing to the intent or the table.
            if (builder != null) {
                // A new random UUID on every call, so putting the same builder twice creates two
                // entries.
                UUID uuid = UUID.randomUUID();
                byUuid.put(uuid, builder);
                intent.putExtra(intentKey, uuid);
            }
        }

        public static void putByName(UrlBuilder builder, String name) {
            if (builder != null && !TextUtils.isEmpty(name)) {
                // A second put under the same name replaces the earlier builder.
                byName.put(name, builder);
            }
        }
    }
}
