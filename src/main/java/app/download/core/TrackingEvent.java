/*
 * Analytics event built through Builder; every field is final except eventName. build sets a
 * default name when none is given, makes extras non-null and reshapes extras into a wrapping JSON
 * object. When isFlushed is set, build also assembles pendingJson and copies tag into path. The
 * constructor copies builder fields exactly as they stand, so the wrapped form exists only when it
 * is given a builder after build has run. toString writes the fields in order, each with a decoded
 * label.
 */
package app.download.core;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TrackingEvent {

    public String eventName;

    public final String appId;
    public final boolean isRealTime;
    public final String tag;
    public final long timestamp;
    public final JSONObject extras;
    public final JSONObject extraParams;
    public final int priority;
    public final boolean isFlushed;

    public final String path;
    public final JSONObject pendingJson;

    public final String label;
    public final long duration;
    public final List<String> tags;
    public final Object payload;

    /**
     * Copies references only: the JSON objects and tags list are shared with the builder, so later
     * changes through the builder are visible here.
     */
    public TrackingEvent(TrackingEvent.Builder builder) {

        eventName = builder.eventName;
        appId = builder.appId;
        tag = builder.tag;
        isRealTime = builder.isRealTime;
        timestamp = builder.timestamp;

        label = builder.label;
        duration = builder.duration;
        extras = builder.extras;
        extraParams = builder.extraParams;
        tags = builder.tags;
        priority = builder.priority;
        payload = builder.payload;

        isFlushed = builder.isFlushed;
        path = builder.path;
        pendingJson = builder.pendingJson;
    }

    @Override 
    public String toString() {
        // extras and extraParams go through StringBuilder.append(Object), so a null value prints
        // "null". Null tags, payload and pendingJson print as empty.
        final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendDecodedTwoStrings(sb, eventName, "");
        UiStringHelper.appendDecodedTwoStrings(sb, appId, "");
        UiStringHelper.appendDecodedTwoStrings(sb, tag, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, isRealTime, "");
        UiStringHelper.appendLongAndDecodedString(sb, timestamp, "");

        UiStringHelper.appendDecodedTwoStrings(sb, label, "");
        UiStringHelper.appendLongAndDecodedString(sb, duration, "");
        sb.append(extras);
        sb.append(StringHelper.getString(""));
        sb.append(extraParams);
        sb.append(StringHelper.getString(""));
        List<String> localList = tags;
        UiStringHelper.appendDecodedTwoStrings(sb, localList != null ? localList.toString() : "", "");
        UiStringHelper.appendIntAndDecodedTail(sb, priority, "");
        Object localObject = payload != null ? payload.toString() : "";
        UiStringHelper.appendDecodedTwoStrings(sb, (String) localObject, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, isFlushed, "");
        UiStringHelper.appendDecodedTwoStrings(sb, path, "");
        JSONObject localJSONObject = pendingJson;
        String data = localJSONObject != null ? localJSONObject.toString() : "";
        sb.append(data);
        return sb.toString();
    }

    public static class Builder {

        public String eventName;

        public String tag;
        public String appId;
        public JSONObject extras;
        public long timestamp;

        public boolean isRealTime;
        public JSONObject extraParams;
        public int priority;
        public boolean isFlushed;

        public String label;
        public long duration;
        public List<String> tags;
        public Object payload;

        public JSONObject pendingJson;
        public String path;
        public String source;

        public Builder() {
            isRealTime = false;
            isFlushed = false;
        }

        /**
         * Changes the builder's own fields (eventName, extras, path, pendingJson), so calling it
         * twice wraps again. With extras {a:1} and isRealTime false, the first call makes extras
         * {K:{a:1}} for a decoded key K, and the second call nests that again.
         */
        public TrackingEvent build() {
             
            if (TextUtils.isEmpty(eventName)) {
                eventName = StringHelper.getString("");
            }

            JSONObject v1JsonData = new JSONObject();
            if (extras == null) {
                extras = new JSONObject();
            }
            try {
                if (isFlushed) {
                    path = tag;
                    pendingJson = new JSONObject();
                    // Real-time events store all of extras as one string value; otherwise each key
                    // is copied flat. With extras {a:1}, real-time gives {K:"{\"a\":1}"}, and the
                    // other path gives {a:1}.
                    if (isRealTime) {
                        pendingJson.put(StringHelper.getString(""), extras.toString());
                    }
                    else {
                        Iterator<String> keys = extras.keys();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            Object value = extras.get(k);
                            pendingJson.put(k, value);
                        }
                    }
                    // These fixed keys are written after the copy, so they replace any same-named
                    // keys taken from extras.
                    pendingJson.put(StringHelper.getString(""), eventName);
                    pendingJson.put(StringHelper.getString(""), appId);
                    pendingJson.put(StringHelper.getString(""), timestamp);
                    pendingJson.put(StringHelper.getString(""), duration);
                    if (!TextUtils.isEmpty(source)){
                        pendingJson.put(StringHelper.getString(""), source);
                    }
                    if (extraParams != null) {
                        pendingJson = AdUtils.mergeAllJson(extraParams, pendingJson);
                    }


                    if (isRealTime) {
                        // label fills its key only when no earlier step has set that key and label
                        // is non-empty.
                        if (!pendingJson.has(StringHelper.getString("")) && !TextUtils.isEmpty(label)) {
                            pendingJson.put(StringHelper.getString(""), label);
                        }

                        pendingJson.put(StringHelper.getString(""), StringHelper.getString(""));
                    }
                }
                // Same shape as above for the main payload, except that when the event is not
                // real-time, extras is nested whole as a JSONObject rather than copied flat.
                if (isRealTime) {
                    v1JsonData.put(StringHelper.getString(""), extras.toString());
                    if (!v1JsonData.has(StringHelper.getString("")) && !TextUtils.isEmpty(label)) {
                        v1JsonData.put(StringHelper.getString(""), label);
                    }
                    v1JsonData.put(StringHelper.getString(""), StringHelper.getString(""));
                }
                else {
                    v1JsonData.put(StringHelper.getString(""), extras);
                }
                if (!TextUtils.isEmpty(source)) {
                    v1JsonData.putOpt(StringHelper.getString(""), source);
                }

                if (extraParams != null) {
                    // The wrapped object replaces extras, and that is what the constructor copies
                    // into the event.
                    extras = AdUtils.mergeAllJson(extraParams, v1JsonData);
                } else {
                    extras = v1JsonData;
                }
            }
            catch (Exception e) {
                // The exception is reported, but the event is still built from whatever state the
                // builder had reached.
                AppConfig.getExceptionMonitor().report(e, StringHelper.getString(""));
            }
            return new TrackingEvent(this);
        }
    }
}
