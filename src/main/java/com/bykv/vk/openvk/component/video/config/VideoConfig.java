/*
 * Keeps one shared set of video settings: a retry count, a connection limit and two timeouts, each
 * starting at 10, plus an optional callback. parseConfig overwrites the four numbers from JSON,
 * and the getters return whatever the last parse left. init passes the Context to ContextHolder,
 * and release runs the stored callback.
 */
package com.bykv.vk.openvk.component.video.config;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.callback.VideoCallback;
import com.bykv.vk.openvk.component.video.api.util.ContextHolder;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class VideoConfig {

	public static int maxRetry = 10;
	public static int maxConnections = 10;
	public static int connectTimeout = 10;
	public static int readTimeout = 10;
	public static VideoCallback callback;

	public static int getReadTimeout() {
		return readTimeout;
	}
	public static int getMaxRetry() {
		return maxRetry;
	}
	public static int getConnectTimeout() {
		return connectTimeout;
	}
	public static int getMaxConnections() {
		return maxConnections;
	}
	/**
	 * Does nothing when no callback is set; the callback stays stored after it runs, so a second
	 * call runs it again.
	 */
	public static void release() {
		if (callback != null) {
			callback.invoke();
		}
	}
	public static void init(Context context) {
		ContextHolder.init(context);
	}
	public static void setCallback(VideoCallback callback) {
		VideoConfig.callback = callback;
	}

	/**
	 * A null object leaves every value unchanged; a throwable part way through is logged, and
	 * values assigned before it are kept.
	 */
	public static void parseConfig(JSONObject configJson) {
		if (configJson == null) {
			return;
		}

		try {
			connectTimeout = configJson.optInt(StringHelper.getString(""), 10);
			readTimeout = configJson.optInt(StringHelper.getString(""), 10);
			maxRetry = configJson.optInt(StringHelper.getString(""), 10);
			maxConnections = configJson.optInt(StringHelper.getString(""), 10);

			// optInt accepts zero, so only negatives are reset: -5 becomes 10 while 0 stays 0.
			if (connectTimeout < 0) {
				connectTimeout = 10;
			}
			if (readTimeout < 0) {
				readTimeout = 10;
			}
			if (maxRetry < 0) {
				maxRetry = 10;
			}
			if (maxConnections < 0) {
				maxConnections = 10;
			}

			VideoLogger.debug(StringHelper.getString(""),
					new Object[]{StringHelper.getString(""), connectTimeout, StringHelper.getString(""), readTimeout,
					StringHelper.getString(""), maxRetry, StringHelper.getString(""), maxConnections});
		} catch (Throwable e) {
			VideoLogger.error(StringHelper.getString(""), e.getMessage());
		}
	}

}
