/*
 * Holds one ad entry's display fields and fills them from a JSON object. Each text field is read
 * through optString, and the literal text "null" is replaced by an empty string. toString builds a
 * text form of all six fields that ends with a closing brace.
 */
package app.download.core;

import org.json.JSONObject;

public class AdConfig {
    public String title;
    public String url;
    public String description;
    public String iconUrl;
    public long timestamp;
    /**
     * Defaults to 1 until readFields overwrites it; optDouble yields NaN when the key is absent,
     * so a read replaces this default even then.
     */
    public double weight = 1;

    /**
     * Writes into out, not into this object; optLong gives 0 when the timestamp key is absent.
     */
    public void readFields(AdConfig out, JSONObject document) {
        out.timestamp = document.optLong(StringHelper.getString(""));
        out.weight = document.optDouble(StringHelper.getString(""));
        out.title = document.optString(StringHelper.getString(""));
        // optString turns a JSON null into the four-letter text "null", so that text is mapped
        // back to an empty string; the same step follows each text field.
        if (JSONObject.NULL.toString().equals(out.title))
            out.title = "";
        out.url = document.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(out.url))
            out.url = "";
        out.description = document.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(out.description))
            out.description = "";
        out.iconUrl = document.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(out.iconUrl))
            out.iconUrl = "";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendLongAndDecodedString(builder, timestamp, "");
        builder.append(weight);
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(builder, title, '\'', "");
        UiStringHelper.appendCharAndDecodedString(builder, url, '\'', "");
        UiStringHelper.appendCharAndDecodedString(builder, description, '\'', "");
        // Appends iconUrl with the quote and closing brace characters and returns the finished
        // string.
        return UiStringHelper.appendTwoCharsAndBuild(builder, iconUrl, '\'', '}');
    }
}
