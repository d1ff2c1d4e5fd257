/*
 * Reads a time-window config from the SDK settings and reports whether the current time lies
 * inside it, and whether a switch in the same config is on.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 时间窗口工具类。读取配置中的起止时间（毫秒时间戳）以及开关值。
 */
public class TimeWindowUtils {
	
	/**
	 * 判断当前系统时间是否在配置的时间窗口内。
	 * 默认窗口：2024-02-09 20:00 ~ 2024-02-10 01:00（UTC+8）。
	 */
	public static boolean isInTimeWindow() {
		long currentTime = System.currentTimeMillis();
		long beginDate = 0L;
		long endDate = 0L;
		
		JSONObject adInfo = SdkContext.getSettings().getTimeWindowConfig();
		if (adInfo == null) {
			return false;
		}
		
		// Missing keys fall back to built-in millisecond defaults. Both ends are inclusive, so a
		// current time equal to endDate still counts as inside.
		beginDate = adInfo.optLong(StringHelper.getString(""), 1707480000000L);
		endDate = adInfo.optLong(StringHelper.getString(""), 1707498000000L);
		
		if (currentTime >= beginDate && currentTime <= endDate) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 需同时满足：
	 * <ol>
	 *   <li>当前时间在 {@link #isInTimeWindow()} 窗口内</li>
	 *   <li>配置中的开关值为 1</li>
	 * </ol>
	 */
	public static boolean isEnabledInWindow() {
		JSONObject adInfo = SdkContext.getSettings().getTimeWindowConfig();
		if (adInfo == null) {
			return false;
		}
		// A null config returns false here before the window check, which would also return false
		// for it.
		return isInTimeWindow() &&  adInfo.optInt(StringHelper.getString(""), 0) == 1;
	}
	
}
