/*
 * Converts a BlockEvent to and from a JSONObject: the static a fills the event from JSON, the
 * static b writes it out, and the two interface overrides cast the generic JsonModel and delegate
 * to them. Keys are fetched from StringHelper.getString on every call rather than held as
 * constants. The writer leaves out zero or empty values, and the reader turns those missing keys
 * back into the same 0 or empty string, so a round trip keeps them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

// Reads and writes BlockEvent fields from and to JSON.
public final class ca implements JsonConverter {
    /**
     * A null source returns at once and leaves every field of the event as it was; otherwise each
     * field is overwritten, and a missing key gives 0 or an empty string.
     */
    public static void a(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockEvent.blockDuration = jSONObject.optLong(StringHelper.getString(""));
        String string = StringHelper.getString("");
        // The fallback is parsed from a string on each call; if that string does not parse, new
        // Long throws NumberFormatException and the fields after this one stay unset.
        blockEvent.blockTimeThreshold = jSONObject.optLong(string, new Long(StringHelper.getString("")).longValue());
        blockEvent.blockLoopInterval = jSONObject.optLong(StringHelper.getString(""), new Long(StringHelper.getString("")).longValue());
        blockEvent.calcBlockOverhead = jSONObject.optLong(StringHelper.getString(""));
        blockEvent.currentActivity = jSONObject.optString(StringHelper.getString(""));
        // optString renders a JSON null as the text "null", so it is stored as an empty string; a
        // real string "null" is cleared as well.
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is always replaced, so a missing or non-array key leaves an empty list rather
        // than the previous samples; entries are appended in array order.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringHelper.getString(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                BlockEvent.a_2 stackTraceEntry = new BlockEvent.a_2();
                stackTraceEntry.parseJson(optJSONArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(stackTraceEntry);
            }
        }
    }

    public static JSONObject b(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockEvent.blockDuration);
        }
        // These two are written even when zero because the reader gives them fallbacks that need
        // not be 0, so omitting a 0 here would not read back as 0.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockEvent.blockTimeThreshold);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockEvent.calcBlockOverhead);
        }
        String currentActivity = blockEvent.currentActivity;
        if (currentActivity != null && !currentActivity.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockEvent.currentActivity);
        }
        String processName = blockEvent.processName;
        if (processName != null && !processName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockEvent.processName);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringHelper.getString(""), blockEvent.stackTraceSample);
        return jSONObject;
    }

    /**
     * Passing a model that is not a BlockEvent throws ClassCastException.
     */
    @Override
    public final void a(JsonModel jsonModel, JSONObject jSONObject) {
        a((BlockEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(JsonModel jsonModel, JSONObject jSONObject) {
        return b((BlockEvent) jsonModel, jSONObject);
    }
}
