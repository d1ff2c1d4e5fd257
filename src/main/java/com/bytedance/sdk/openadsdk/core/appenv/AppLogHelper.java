/*
 * Builds and serializes the user data attached to app-log events, and resolves the device ID from
 * memory, from a timed local store, or from a settings refresh. The three volatile static fields
 * are shared state. setDeviceId, and a settings refresh inside getDeviceId that returns an ID,
 * fill deviceId and call update to store it. getDeviceId fills cachedDeviceId from the store and
 * falls back to it. getUserIdForEvent, getEventJson and toJson read the Data held by a TypeHolder,
 * while buildEventUser and buildEventParams pair a user ID with the current app versionCode.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLogInfo;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.TypeHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.wrapper.model.config.ConfigResponse;
import com.bytedance.sdk.openadsdk.tools.AdLog;
import com.bytedance.sdk.openadsdk.token.TokenManager;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * AppLog 用户信息及设备号相关的辅助工具类。
 * 负责构建 {@link AppLogInfo.Data} 对象、
 * 管理设备号的获取/缓存/持久化，以及事件的分发。
 */
public class AppLogHelper {
	
	/**
	 * 设备号。为空时 fallback 到 {@link #cachedDeviceId}。
	 */
	public static volatile String deviceId = "";
	/**
	 * Set to true only by setDeviceId. While it is false, every getDeviceId call that misses both
	 * in-memory IDs and a fresh cache triggers a settings refresh.
	 */
	public static volatile boolean deviceIdSynced = false;
	/** 本地持久化缓存的设备号，用于兜底 */
	public static volatile String cachedDeviceId = "";
	
	/**
	 * 根据用户 ID 和版本号构建事件用户对象
	 *
	 * @param userId 用户标识
	 * @return Data 对象，userId 为空时返回 null
	 */
	public static AppLogInfo.Data buildEventUser(String userId) {
		if (TextUtils.isEmpty(userId)) {
			return null;
		}
		
		// 当前应用版本号
		int versionCode = getAppVersionCode(SdkContext.getContext());
		// The vip flag is always false here; toJson later writes it next to the user ID and the
		// version code.
		return new AppLogInfo.Data(userId, false, versionCode);
	}
	
	/**
	 * 从 {@link TypeHolder} 中提取用户 ID：
	 * type 匹配时返回对应固定值，否则返回 Data 对象中的 ID，
	 * 都不存在时返回默认值；eventType 为 null 时返回 null。
	 */
	public static String getUserIdForEvent(TypeHolder eventType) {
		if (eventType != null) {
			String type = eventType.getType();
			// Two type values map straight to fixed strings before the Data is read. A missing
			// Data or an empty user ID yields another fixed string, so only a null eventType
			// returns null.
			if (TextUtils.equals(type, StringHelper.getString(""))) {
				return StringHelper.getString("");
			}
			if (TextUtils.equals(type, StringHelper.getString(""))) {
				return StringHelper.getString("");
			}
			AppLogInfo.Data data = eventType.getInfo();
			if (data == null) {
				return StringHelper.getString("");
			}
			if (!TextUtils.isEmpty(data.userId)) {
				return data.userId;
			}
			return StringHelper.getString("");
		}
		return null;
	}
	
	/**
	 * 获取应用的 versionCode，出错时返回 0。
	 */
	public static int getAppVersionCode(Context context) {
		String fallbackName = "";
		int versionCode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			// The package name is chosen by whether a fixed package can be looked up. A lookup
			// that throws lands in the catch, so the method returns 0.
			String configuredPackageName = pm.getPackageInfo(StringHelper.getString(""), 0) != null
					? StringHelper.getString("")
					: StringHelper.getString(pm.getPackageInfo(StringHelper.getString(""), 0) == null ? "" : fallbackName);
			PackageInfo pi = pm.getPackageInfo(configuredPackageName, 0);
			if (pi != null) {
				versionCode = pi.versionCode;
			}
		} catch (Exception e) {
			LogUtils.logException(e);
		}
		return versionCode;
	}
	
	/**
	 * 获取设备号。获取路径按优先级：
	 * <ol>
	 *   <li>内存中的 {@link #deviceId}</li>
	 *   <li>允许过期时使用内存中的 {@link #cachedDeviceId}</li>
	 *   <li>从本地存储读取缓存（24h 有效期内，或允许过期）</li>
	 *   <li>尚未设置过设备号时，通过 {@link SdkSettings} 刷新配置后读取</li>
	 *   <li>仍为空时，按开关用缓存兜底</li>
	 * </ol>
	 *
	 * @param allowExpired 是否允许使用超过 24h 的旧缓存
	 * @return 非 null 的设备号字符串
	 */
	public static String getDeviceId(boolean allowExpired) {
		// An ID already in memory, from setDeviceId or an earlier refresh, wins over every cache
		// whatever allowExpired says.
		if (!TextUtils.isEmpty(deviceId)) {
			return deviceId;
		}
		if (allowExpired && !TextUtils.isEmpty(cachedDeviceId)) {
			return cachedDeviceId;
		}
		
		long cacheTime = 0L;
		try {
			// The stored value is a JSON object holding an encoded ID and the time it was written.
			// A parse error or a missing key jumps to the catch, and the method then returns
			// deviceId.
			String cached = SdkConfigStore.getInstance().getString2(StringHelper.getString(""), null);
			if (!TextUtils.isEmpty(cached)) {
				JSONObject obj = new JSONObject(cached);
				// 缓存内的值需解码后使用
				cachedDeviceId = EncodeUtils.decode(obj.getString(StringHelper.getString("")));
				cacheTime = obj.getLong(StringHelper.getString(""));
			}

			// 缓存有效期 24h
			if (!TextUtils.isEmpty(cachedDeviceId)
					&& (allowExpired || System.currentTimeMillis() - cacheTime < 86400000L)) {
				// 86400000 ms is 24 × 60 × 60 × 1000, so a value written 25 hours ago is skipped
				// unless allowExpired is true.
				return cachedDeviceId;
			}

			// A refresh that supplies an ID also stores it through update. Once setDeviceId has
			// marked the ID synced, this step is skipped.
			if (!deviceIdSynced) {
				SdkSettings.getInstance().refresh();
				ConfigResponse settings = SdkSettings2.getInstance().getConfigResponse();
				if (settings != null && !TextUtils.isEmpty(settings.getDeviceId())) {
					deviceId = settings.getDeviceId();
					update();
				}
				// The record is written even when the refresh brought no ID, with an empty string
				// in place of null.
				AdLog.record(7, deviceId == null ? "" : deviceId);
			}
			// 设备号仍为空时，按开关使用缓存兜底
			if (TextUtils.isEmpty(deviceId)
					&& !TextUtils.isEmpty(cachedDeviceId)
					&& SdkSettings2.getInstance().isStaleCacheAllowed()) {
				// Reached when the cached value is older than 24 hours and no new ID was obtained.
				// The settings switch decides whether that old value is still returned.
				return cachedDeviceId;
			}
		} catch (Exception ignored) {
		}
		// Keeps the non-null contract if null was ever written to the public field.
		if (deviceId == null) {
			return "";
		}
		return deviceId;
	}
	
	/**
	 * 将 {@code Data} 序列化为 JSON，userId 为空时返回 null。
	 */
	public static JSONObject toJson(AppLogInfo.Data data) {
		if (data == null) {
			return null;
		}
		String userId = data.userId;
		long userVersionCode = data.versionCode;
		boolean vipUser = data.vipUser;
		// Both null Data and an empty user ID yield null, so getEventJson checks the result before
		// calling toString.
		if (TextUtils.isEmpty(userId)) {
			return null;
		}
		JSONObject obj = new JSONObject();
		try {
			obj.putOpt(StringHelper.getString(""), userId);
			obj.putOpt(StringHelper.getString(""), vipUser);
			// The int versionCode has already been widened to long, so it is written as a long.
			obj.putOpt(StringHelper.getString(""), userVersionCode);
			return obj;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * 先交给 {@link TokenManager#setConfig}，再交给 {@link EventReporter} 处理。
	 */
	public static void persistEvent(TypeHolder eventType) {
		TokenManager.setConfig(eventType);
		EventReporter.getInstance().update(eventType);
	}
	
	/**
	 * 设置设备号，设置后立即持久化。
	 */
	public static void setDeviceId(String deviceId) {
		try {
			// Empty input is ignored and leaves deviceIdSynced unchanged, so getDeviceId keeps
			// trying the settings refresh.
			if (!TextUtils.isEmpty(deviceId)) {
				deviceIdSynced = true;
				AppLogHelper.deviceId = deviceId;
				AdLog.record(7, AppLogHelper.deviceId == null ? "" : AppLogHelper.deviceId);
				// update stores the new ID in both its raw and encoded forms.
				update();
			}
		} catch (Throwable ignored) {
		}
	}
	
	/**
	 * 将事件的 Data 序列化为 JSON 字符串。
	 * 内容与 {@link #toJson(AppLogInfo.Data)} 相同，返回 String 而非 JSONObject。
	 */
	public static String getEventJson(TypeHolder eventType) {
		// Follows the same branches as getUserIdForEvent, but returns a fixed string instead of
		// null for a null eventType, and returns toJson output instead of the bare user ID.
		if (eventType != null) {
			String type = eventType.getType();
			if (TextUtils.equals(type, StringHelper.getString(""))) {
				return StringHelper.getString("");
			}
			if (TextUtils.equals(type, StringHelper.getString(""))) {
				return StringHelper.getString("");
			}
			AppLogInfo.Data data = eventType.getInfo();
			if (data == null) {
				return StringHelper.getString("");
			}
			if (!TextUtils.isEmpty(data.userId)) {
				JSONObject json = toJson(data);
				if (json != null) {
					return json.toString();
				}
			}
			return StringHelper.getString("");
		}
		return StringHelper.getString("");
	}
	
	/**
	 * 构建事件参数 JSON 字符串，包含用户 ID、固定为 false 的标志位和应用版本号。
	 */
	public static String buildEventParams(String userId) {
		if (TextUtils.isEmpty(userId)) {
			return StringHelper.getString("");
		}
		JSONObject obj = new JSONObject();
		try {
			// Holds the same three fields as toJson, with the flag fixed to false and the version
			// code read at call time.
			obj.putOpt(StringHelper.getString(""), userId);
			obj.putOpt(StringHelper.getString(""), Boolean.FALSE);
			int versionCode = getAppVersionCode(SdkContext.getContext());
			obj.putOpt(StringHelper.getString(""), versionCode);
			return obj.toString();
		} catch (Exception ignored) {
		}
		return StringHelper.getString("");
	}
	
	/**
	 * 将内存中的 device_id 持久化，
	 * 分别保存原值和编码后的值
	 */
	public static void update() {
		// Does nothing while deviceId is empty, so a stored ID is never overwritten with a blank
		// one.
		if (!TextUtils.isEmpty(deviceId)) {
			String encoded = EncodeUtils.encode(deviceId);
			SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), deviceId);
			SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), encoded);
		}
	}
}
