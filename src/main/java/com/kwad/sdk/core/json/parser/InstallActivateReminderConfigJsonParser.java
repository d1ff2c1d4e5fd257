/*
 * Reads and writes the four int settings of an InstallActivateReminderConfig: noticeTotalCount,
 * perAppNoticeCount, noticeAppearTime and noticeContinueTime. Unlike most converters here, each
 * read supplies its own default and each write is unconditional, so zero is stored explicitly
 * rather than left out. parseJson and toJson only cast and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class InstallActivateReminderConfigJsonParser implements JsonConverter {
    public static void loadFromJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        // A null object keeps the current values instead of applying the defaults.
        if (jSONObject == null) {
            return;
        }
        // The fallback is built on every call by parsing a string from StringHelper.getString with
        // the Integer constructor, which throws NumberFormatException for text that is not a
        // decimal int; optInt uses it when the key is missing or not numeric.
        installActivateReminderConfig.noticeTotalCount = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        installActivateReminderConfig.perAppNoticeCount = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        installActivateReminderConfig.noticeAppearTime = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
        installActivateReminderConfig.noticeContinueTime = jSONObject.optInt(StringHelper.getString(""), new Integer(StringHelper.getString("")).intValue());
    }

    public static JSONObject saveToJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // All four values are written even when zero, so a saved config reloads to the same
        // numbers instead of falling back to the defaults.
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jSONObject, StringHelper.getString(""), installActivateReminderConfig.noticeContinueTime);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        loadFromJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return saveToJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }
}
