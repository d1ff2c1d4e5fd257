/*
 * Opens a mini-program target described by an ad's small-app jump info and reports the outcome.
 * openSmallAppFromTemplate takes the jump info from an ad template and calls openSmallApp.
 * openSmallApp launches another app's activity, passes the app id, origin id and jump URL to a
 * content provider query, logs success and calls scheduleSmallAppJump. That method uses the static
 * jumpPending flag so that only one check is outstanding at a time, and after the configured delay
 * it records a jump result if the app is no longer in the foreground.
 */
package com.kwad.components.core.smallappjump;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.commercial.smallApp.JumpFrom;
import com.kwad.sdk.commercial.smallApp.SmallAppReporter;
import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ThrowableUtils;

import app.download.core.StringHelper;

public final class SmallAppJumpHelper {

	/**
	 * Shared by all callers; while it is true, further scheduleSmallAppJump calls return early.
	 */
	public static boolean jumpPending;

	/**
	 * True only when the ad carries jump info with a non-empty media app id, origin id and jump
	 * URL; a null ad gives false.
	 */
	public static boolean hasSmallAppJump(AdInfo adInfo) {
		if (adInfo != null) {
			AdInfo.SmallAppJumpInfo info = adInfo.adConversionInfo.smallAppJumpInfo;
			return info != null && !TextUtils.isEmpty(info.mediaSmallAppId) &&
					!TextUtils.isEmpty(adInfo.adConversionInfo.smallAppJumpInfo.originId) &&
					!TextUtils.isEmpty(adInfo.adConversionInfo.smallAppJumpInfo.smallAppJumpUrl);
		}
		return false;
	}

	/**
	 * Returns 0 when the jump info fails validation, 1 when every step up to scheduling completed,
	 * and -1 when any step threw, in which case the throwable's stack trace is reported.
	 */
	public static int openSmallApp(Context context, AdInfo.SmallAppJumpInfo smallAppJumpInfo, JumpFrom from, AdTemplate adTemplate) {
		if (!AdTemplateChecker.isSmallAppJumpInfoValid(smallAppJumpInfo)) {
			SmallAppReporter.reportJumpFail(adTemplate, from, smallAppJumpInfo, StringHelper.getString(""));
			AdLogInfo.reportSmallAppFail(adTemplate, 1);
			return 0;
		}
		int result = -1;
		Cursor cursor = null;

		try {
			SmallAppReporter.reportJumpStart(adTemplate, from, smallAppJumpInfo);

			Intent intent = context.getPackageManager().getLaunchIntentForPackage(StringHelper.getString(""));
			Intent aboutIntent = new Intent(StringHelper.getString(""));
			aboutIntent.addCategory(StringHelper.getString(""));
			aboutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			aboutIntent.setComponent(intent.getComponent());
			context.startActivity(aboutIntent);


			Uri uri = Uri.parse(StringHelper.getString(""));
			// Five selection arguments carry the target through the provider query; the cursor is
			// only opened and closed, and its rows are never read.
			String selectionArgs[] = new String[5];
			selectionArgs[0] = smallAppJumpInfo.mediaSmallAppId;
			selectionArgs[1] = smallAppJumpInfo.originId;
			selectionArgs[2] = smallAppJumpInfo.smallAppJumpUrl;
			selectionArgs[3] = StringHelper.getString("");
			selectionArgs[4] = "";
			cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
			if (null != cursor) {
				IoUtils.closeQuietly(cursor);
			}

			SmallAppReporter.reportJumpSuccess(adTemplate, from, smallAppJumpInfo);
			AdLogInfo.reportAdEvent(adTemplate, StringHelper.getString(""), 1, null);
			scheduleSmallAppJump(from, smallAppJumpInfo.mediaSmallAppId, smallAppJumpInfo.originId, smallAppJumpInfo.smallAppJumpUrl, adTemplate);
			result = 1;
		} catch (Throwable th) {
			SmallAppReporter.reportJumpFail(adTemplate, from, smallAppJumpInfo, ThrowableUtils.getStackTraceString(th));
			AdLogInfo.reportSmallAppFail(adTemplate, 2);
		} finally {
			// Runs on every exit path, including failures, so the cursor is released even if the
			// try block threw.
			IoUtils.closeQuietly(cursor);
		}
		return result;
	}

	public static void scheduleSmallAppJump(final JumpFrom from, final String mediaSmallAppId, final String originId, final String smallAppJumpUrl, final AdTemplate adTemplate) {
		if (isJumpPending()) {
			return;
		}
		setJumpPending(true);
		// The configured delay is in seconds and is made non-negative with abs; for example, -3
		// becomes 3 and the check runs after 3000 ms, while 0 clears the flag and skips the check.
		int time = Math.abs(AppConfigManager.getSmallAppJumpCheckDelay());
		if (time <= 0) {
			resetJumpPending(false);
			return;
		}
		IoUtils.postDelayed(new Runnable() {
			@Override
			public final void run() {
				// The flag is cleared before the foreground check, so a new jump can be scheduled
				// whatever the check finds.
				resetJumpPending(false);
				ActivityLifecycleRegistry.getInstance();
				// Being in the background after the delay is taken as the jump having reached the
				// other app, so only then is the result reported.
				if (!ActivityLifecycleRegistry.isAppOnForeground()) {
					SmallAppReporter.reportJumpResult(adTemplate, from, mediaSmallAppId, originId, smallAppJumpUrl);
					AdLogInfo.reportAdAction(adTemplate, StringHelper.getString(""), 1);
				}
			}
		}, null, time * 1000L);
	}

	/**
	 * Returns 0 without launching when the checker marks the jump unavailable; otherwise it
	 * returns openSmallApp's result with the ad-page source.
	 */
	public static int openSmallAppFromTemplate(Context context, AdTemplate adTemplate) {
		AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
		if (AdTemplateChecker.isSmallAppJumpUnavailable(adInfo)) {
			return 0;
		}
		return openSmallApp(context, adInfo.adConversionInfo.smallAppJumpInfo, JumpFrom.AD_PAGE, adTemplate);
	}

	public static void setJumpPending(boolean isPending) {
		jumpPending = isPending;
	}

	/**
	 * Always clears the flag, whatever argument is passed.
	 */
	public static void resetJumpPending(boolean isPending) {
		setJumpPending(false);
	}

	public static boolean isJumpPending() {
		return jumpPending;
	}
}
