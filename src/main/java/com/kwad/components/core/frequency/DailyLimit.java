/*
 * Tracks how many times something was shown and when, and is persisted as JSON through
 * JsonParsable. Whenever shouldShow returns true it has also called recordShow, which updates the
 * count and timestamp; the caller must save the object afterwards. Days are compared as strings
 * formatted with the shared dateFormat.
 */
package com.kwad.components.core.frequency;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

@KsJson
public class DailyLimit extends JsonParsable implements JsonModel {

	public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringHelper.getString(""));

	public int showCount;

	/**
	 * A value of 0 means nothing has been recorded yet, so the next shouldShow allows a show.
	 */
	public long lastTime;

	public final void recordShow() {
		lastTime = System.currentTimeMillis();
		showCount++;
		String tag = StringHelper.getString("");
		StringBuilder builder = new StringBuilder(StringHelper.getString(""));
		UiStringHelper.appendLongAndDecodedString(builder, lastTime, "");
		UiStringHelper.logIntToKwad(builder, showCount, tag);
	}

	// Resets the count on a new day; otherwise allows a show once the interval in hours has passed.
	public final boolean shouldShow(int limit, int dailyLimit) {
		Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(limit).append(StringHelper.getString("")).append(dailyLimit).toString());
		if (lastTime > 0) {
			long now = System.currentTimeMillis();
			String lastDate = dateFormat.format(new Date(lastTime));
			String currentDate = dateFormat.format(new Date(now));
			Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(lastDate).append(StringHelper.getString("")).append(currentDate).toString());
			if (!lastDate.equals(currentDate)) {
				// On a new day the count drops to 0, and recordShow then raises it to 1.
				showCount = 0;
				recordShow();
				return true;
			} else {
				// `limit` is in hours. For example, 2 gives 2 × 3,600,000 = 7,200,000 ms. The long
				// casts keep a large limit from overflowing int.
				long limLong = (long) 60 * (long) 60 * (long) 1000 * limit;
				String tag = StringHelper.getString("");
				StringBuilder builder = new StringBuilder(StringHelper.getString(""));
				UiStringHelper.appendLongAndDecodedString(builder, lastTime + limLong, "");
				UiStringHelper.logIntToKwad(builder, showCount, tag);
				// Both conditions must hold. Example: with dailyLimit 3, a showCount of 3 still
				// passes because the check is <=, and recordShow then makes it 4.
				if (lastTime + limLong < now && showCount <= dailyLimit) {
					recordShow();
					return true;
				}
				return false;
			}
		} else {
			recordShow();
			return true;
		}
	}
}
