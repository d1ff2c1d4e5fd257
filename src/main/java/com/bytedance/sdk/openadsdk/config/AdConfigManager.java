/*
 * Singleton that reads string entries from the settings response held by SdkSettings2 and reports
 * changes through EventReporter. Every reader goes through getConfigMap, which yields null when
 * SdkConfig.version is below 6408 or no response is loaded, so callers then fall back to null or
 * to a true default. applyValue and syncConfigValue each keep the last value seen in a field and
 * report only when the new value differs, so repeated calls with an unchanged value send no event.
 * isKnownNetworkType gates the validity check and the sync: for any other network type the config
 * counts as valid and the sync does nothing.
 */
package com.bytedance.sdk.openadsdk.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.wrapper.model.config.ConfigResponse;

import java.util.Map;

import app.download.core.StringHelper;

public class AdConfigManager {

	/**
	 * Value last passed to applyValue; the next call compares against it, so a report goes out
	 * only on a change, including a change to or from null.
	 */
	public String lastAppliedValue = null;

	/**
	 * Value last reported by syncConfigValue; starts as null, so a first read that is also null
	 * sends no event.
	 */
	public String lastConfigValue = null;

	/**
	 * Overwritten only when refreshSharedUrl finds a String under its key; otherwise it keeps the
	 * previous value.
	 */
	public String cachedSharedUrl = null;
	/**
	 * Overwritten only when refreshCachedTag finds a String under its key.
	 */
	public String cachedTag = null;

	private AdConfigManager() {
	}

	public static class Holder {

		/**
		 * Created when Holder is first loaded, which the JVM does once and thread-safely, so the
		 * instance is built lazily on the first getInstance call.
		 */
		public static AdConfigManager mInstance = new AdConfigManager();

		public static AdConfigManager getInstance() {
			return mInstance;
		}
	}

	public static AdConfigManager getInstance() {
		return Holder.getInstance();
	}

	private boolean isNonEmptyValue(String value) {
		return !TextUtils.equals(value, StringHelper.getString(""));
	}

	private boolean isNonEmptyText(String text) {
		return !TextUtils.equals(text, StringHelper.getString(""));
	}

	private void applyValue(String value) {
		// The report is sent before the field is updated, so the comparison uses the previous
		// value; the flag sent says whether the new value differs from the comparison string.
		if (!TextUtils.equals(lastAppliedValue, value)) {
			EventReporter.getInstance().report(StringHelper.getString(""), !TextUtils.equals(value, StringHelper.getString("")));
		}
		lastAppliedValue = value;
	}

	private Map<String, Object> getConfigMap() {
		// Older SDK builds have no config response, so every caller gets the same result as when
		// no response is loaded.
		if (SdkConfig.version < 6408) {
			return null;
		}
		ConfigResponse response = SdkSettings2.getInstance().getConfigResponse();
		if (response == null) {
			return null;
		}
		return response.getValues();
	}

	private boolean isKnownNetworkType() {
		String networkType = SdkSettings2.getInstance().getNetworkType();
		if (TextUtils.isEmpty(networkType)) {
			return false;
		}
		boolean isKnownType = false;
		// hash lookup over the known type names, confirmed by equals
		switch (networkType.hashCode()) {
			case 1213091540:
				if (networkType.equals(StringHelper.getString(""))) {
					isKnownType = true;
				}
				break;
			case 1213122263:
				if (networkType.equals(StringHelper.getString(""))) {
					isKnownType = true;
				}
				break;
			case 1330561488:
				if (networkType.equals(StringHelper.getString(""))) {
					isKnownType = true;
				}
				break;
			case 1387734163:
				if (networkType.equals(StringHelper.getString(""))) {
					isKnownType = true;
				}
				break;
			default:
				break;
		}
		return isKnownType;
	}

	private String readConfigValue() {
		Map<String, Object> map = getConfigMap();
		if (map != null) {
			Object value = map.get(StringHelper.getString(""));
			if (value instanceof String) {
				return (String) value;
			}
		}
		return null;
	}

	public boolean isConfigValid() {
		// Empty or unlisted network types skip the check and count as valid; otherwise the result
		// is false only when the read value equals the string it is compared against.
		if (!isKnownNetworkType()) {
			return true;
		}
		return isNonEmptyValue(readConfigValue());
	}

	public String getConfigValue() {
		Map<String, Object> map = getConfigMap();
		if (map != null) {
			Object value = map.get(StringHelper.getString(""));
			if (value instanceof String) {
				return (String) value;
			}
		}
		return null;
	}

	public void syncConfigValue() {
		if (!isKnownNetworkType()) {
			return;
		}
		String configValue = readConfigValue();
		// TextUtils.equals treats two nulls as equal, so a value that stays absent never triggers
		// a report.
		if (!TextUtils.equals(configValue, lastConfigValue)) {
			EventReporter.getInstance().report(StringHelper.getString(""), isNonEmptyValue(configValue));
			lastConfigValue = configValue;
		}
	}

	/**
	 * Returns true unless a String entry is found and it equals the comparison string; a null map
	 * or a non-String entry leaves cachedSharedUrl untouched and returns true.
	 */
	public boolean refreshSharedUrl() {

		boolean isValid = true;
		Map<String, Object> configMap = getConfigMap();

		if (null != configMap) {
			Object config = configMap.get(StringHelper.getString(""));
			if (config instanceof String) {
				cachedSharedUrl = (String) config;
				isValid = !TextUtils.equals(cachedSharedUrl, StringHelper.getString(""));
			}
		}

		return isValid;
	}

	/**
	 * Same rules as refreshSharedUrl, applied to cachedTag under a different key.
	 */
	public boolean refreshCachedTag() {

		boolean isValid = true;
		Map<String, Object> configMap = getConfigMap();
		if (null != configMap) {

			Object config = configMap.get(StringHelper.getString(""));
			if (config instanceof String) {
				cachedTag = (String) config;
				isValid = !TextUtils.equals(cachedTag, StringHelper.getString(""));
			}
		}

		return isValid;
	}

	/**
	 * Every exit path calls applyValue, so lastAppliedValue always tracks the latest result; an
	 * exception while reading is logged and then handled like a missing entry.
	 */
	public String refreshConfig() {
		try {
			Map<String, Object> configMap = getConfigMap();
			if (null == configMap) {
				applyValue(null);
				return null;
			}
			Object config = configMap.get(StringHelper.getString(""));
			if (!(config instanceof String)) {
				applyValue(null);
				return null;
			}
			String responseConfig = (String) config;
			if (TextUtils.equals(StringHelper.getString(""), responseConfig)) {
				applyValue(StringHelper.getString(""));
				return StringHelper.getString("");
			}
			applyValue(StringHelper.getString(""));
			return StringHelper.getString("");
		} catch (Exception e) {
			LogUtils.logError(e);
		}
		applyValue(null);
		return null;
	}

	public boolean isTagValid() {
		return isNonEmptyText(getConfigValue());
	}

	/**
	 * Goes through refreshConfig, so each check can also send a change report as a side effect.
	 */
	public boolean hasConfig() {
		return !TextUtils.equals(refreshConfig(), StringHelper.getString(""));
	}
}
