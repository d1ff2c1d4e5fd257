/*
 * Small playback helpers: a clamped progress percentage, a two-part time label built from
 * milliseconds, and system UI flags for fullscreen chosen by API level.
 */
package com.bykv.vk.openvk.component.video.util;

import static app.download.core.StringHelper.getString;

import android.os.Build;
import android.view.View;

public class PlayerUtils {

	public static final int sdkVersion = Build.VERSION.SDK_INT;

	/**
	 * Returns 0 when total is zero or negative. For example, 250 of 1000 gives 25, and progress
	 * past total is capped at 100.
	 */
	public static int percent(long progress, long total) {
		int percent = 0;
		if (total > 0) {
			percent = (int) (progress * 1.0 / total * 100);
		}
		return Math.min(Math.max(0,percent), 100);
	}

	public static String formatTime(long timestamp) {
        StringBuilder builder = new StringBuilder();
        // Minutes are not wrapped at an hour, so 3,725,000 ms gives 62 minutes and 5 seconds. The
        // % 3600000 step leaves the seconds unchanged because an hour is a whole number of
        // minutes.
        long minute = timestamp / (60 * 1000);
        long second = timestamp % 3600000L % (60 * 1000) / 1000;
        // Values below 10 are padded to two characters, 7 becomes 07, and zero or negative values
        // render as 00.
        if (minute < 10) {
            builder.append(0);
            if (minute <= 0) {
                builder.append(0);
            } else {
                builder.append(minute);
            }
        } else {
            builder.append(minute);
        }
        // The separator between minutes and seconds comes from getString.
        builder.append(getString("VQ=="));
        if (second < 10) {
            builder.append(0);
            if (second <= 0) {
                builder.append(0);
            } else {
                builder.append(second);
            }
        } else {
            builder.append(second);
        }
        return builder.toString();
	}

	public static void setFullscreen(View rootView, boolean showSystemUi) {
		if (rootView == null) {
			return;
		}
		int uiOptions;
		// showSystemUi restores visible bars. Otherwise KitKat and later get immersive flags with
		// the layout extending behind the bars, and Jelly Bean gets low profile plus fullscreen.
		if (showSystemUi) {
			uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
		} else if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
			uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE;
		} else if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
			uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
					| View.SYSTEM_UI_FLAG_FULLSCREEN;
		} else {
			/*
			 * SYSTEM_UI_FLAG_LOW_PROFILE | SYSTEM_UI_FLAG_VISIBLE（navigation
			 * 为灰色，但不隐藏）
			 */
			uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
					| View.SYSTEM_UI_FLAG_VISIBLE;
		}
		rootView.setSystemUiVisibility(uiOptions);
	}
}
