/*
 * Holds a key and a raw JSON string, and parses the string into a JSONObject only when asked.
 */
package app.download.core;

import android.text.TextUtils;

import org.json.JSONObject;

public final class JsonPayload {

    public final String key;
    public final String value;

    public JsonPayload(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public JSONObject toJsonObject() {
        // An empty or null value returns null without parsing. Malformed JSON is logged and also
        // returns null, so callers must handle null in both cases.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        JSONObject result = null;
        try {
            result = new JSONObject(value);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }

        return result;
    }

    @Override
    public String toString() {
        // The format receives the key first, then the value.
        return String.format(StringHelper.getString(""), key, value);
    }
}
