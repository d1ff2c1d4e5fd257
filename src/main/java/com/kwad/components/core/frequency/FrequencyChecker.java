/*
 * Decides whether to show something, using a DailyLimit stored as JSON in SharedPreferences with
 * the configured period and max count. The record is written back only when a show is allowed. A
 * null context returns false.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class FrequencyChecker {

	public static boolean shouldShowAndRecord(Context context) {
		if (context == null) {
			return false;
		} else {
			SharedPreferences pref = context.getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
			DailyLimit dailyLimit = new DailyLimit();
			boolean showFlag = false;
			// On the first run, with no stored key, the show is recorded and allowed without
			// checking any limit.
			if (pref.contains(StringHelper.getString(""))) {
				String jsonStr = pref.getString(StringHelper.getString(""), null);
				if (!TextUtils.isEmpty(jsonStr)) {
					try {
						// If parsing fails, the error is logged and the fresh DailyLimit keeps
						// lastTime 0, so shouldShow allows the show and records it.
						dailyLimit.parseJson(new JSONObject(jsonStr));
					} catch (Exception exception) {
						Logger2.printStackTraceOnly(exception);
					}
				}
				showFlag = dailyLimit.shouldShow(AppConfigManager.getPeriod(), AppConfigManager.getMaxCount());
				String tag = StringHelper.getString("");
				UiStringHelper.logBooleanKwad(new StringBuilder(StringHelper.getString("")), showFlag, tag);
			} else {
				Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
				dailyLimit.recordShow();
				showFlag = true;
			}
			if (showFlag) {
				// Denials do not change the record, so only allowed shows are saved. apply()
				// writes asynchronously.
				pref.edit().putString(StringHelper.getString(""), dailyLimit.toJson().toString()).apply();
			}
			return showFlag;
		}
	}
}
