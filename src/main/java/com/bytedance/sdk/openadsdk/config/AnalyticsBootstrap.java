/*
 * Starts the analytics and crash library through SdkInitializer and uses a stored rate limit to
 * decide whether device info is uploaded. initAnalytics registers a crash callback and hands over
 * an AppLogParams object whose getters build header and custom fields when asked. It then posts a
 * task that runs five seconds later on the main thread and uploads device info only if AdGuard
 * does not block it, the SDK is reportable and checkSessionLimit allows it. checkSessionLimit
 * keeps past upload times as one delimited string in SdkConfigStore through saveSessionIds and
 * loadSessionIds. reportCrash picks crashes by the text of their stack and tags the shared report
 * map before passing it on.
 */
package com.bytedance.sdk.openadsdk.config;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.core.AppLogParams;
import com.bytedance.core.Callback2;
import com.bytedance.core.SdkInitializer;
import com.bytedance.device.ReportData;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.threadpool.ThreadPoolSettings;
import com.bytedance.app.system.ProcessNameUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.CrashReportConfig;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.CrashNotifier;
import com.bytedance.sdk.openadsdk.core.appenv.RomInfoUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;
import com.bytedance.sdk.openadsdk.core.live.LiveHelper;
import com.bytedance.sdk.openadsdk.core.plugin.AdGuard;
import com.bytedance.sdk.openadsdk.core.network.NetworkInitializer;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AnalyticsBootstrap {

	public static void init(Context context) {
		initAnalytics(context);
	}

	/**
	 * Overwrites the whole stored list; checkSessionLimit always writes back the full rebuilt
	 * string.
	 */
	public static void saveSessionIds(String sessionIds) {
		SdkConfigStore.getInstance().putString(StringHelper.getString(""), sessionIds);
	}

	public static String loadSessionIds() {
		return SdkConfigStore.getInstance().getString2(StringHelper.getString(""), "");
	}

	/**
	 * Returns true (allow) when the limit config is missing, lacks the delimiter, is malformed or
	 * out of range, or when anything throws; the config holds two parts, a window in minutes and
	 * an upload count of at most 60.
	 */
	public static boolean checkSessionLimit() {
		try {
			String sessionLimitConfig = SdkContext.getInstance().getSessionLimitConfig();
			if (!TextUtils.isEmpty(sessionLimitConfig) && sessionLimitConfig.contains(StringHelper.getString(""))) {

				String[] params = sessionLimitConfig.split(StringHelper.getString(""));
				if (params.length != 2) {
					return true;
				}

				String sTimeLimit = params[0];
				String sCountLimit = params[1];
				// Stay at -1 if parsing fails, so the range check below falls back to allowing the
				// upload.
				Long timeLimit = -1L;
				int countLimit = -1;
				try {
					// Minutes to milliseconds, e.g. 30 becomes 1,800,000.
					timeLimit = Long.valueOf(sTimeLimit) * 60 * 1000L;
					countLimit = Integer.valueOf(sCountLimit);
				} catch (Exception e) {
					LogUtils.logWarning(StringHelper.getString(""), StringHelper.getString(""), e.getMessage());
				}

				if (timeLimit < 0 || countLimit < 0 || countLimit > 60) {
					return true;
				}
				// A zero window or a zero count blocks every upload.
				if (timeLimit == 0 || countLimit == 0) {
					return false;
				}
				// Rejects limits that average under 5 seconds per upload, e.g. 1 minute with 20
				// uploads gives 60000 / 20 = 3000 ms, so the result is false.
				if (timeLimit / countLimit < 5000) {
					return false;
				}

				String sessionIds = loadSessionIds();
				StringBuilder sessionIdsBuffer = new StringBuilder();
				long currentTime = System.currentTimeMillis();
				// First recorded upload: the current time starts the list and the upload is
				// allowed.
				if (TextUtils.isEmpty(sessionIds)) {
					sessionIdsBuffer.append(currentTime);
					saveSessionIds(sessionIdsBuffer.toString());
					return true;
				}
				String[] times = sessionIds.split(StringHelper.getString(""));
				int length = times.length;
				// While fewer times than the count are stored, the current time is appended and
				// the upload is allowed.
				if (length < countLimit || length == 0) {

					for (String time : times) {
						sessionIdsBuffer.append(time);
						sessionIdsBuffer.append(StringHelper.getString(""));
					}

					sessionIdsBuffer.append(currentTime);
					String sessionIdStr = sessionIdsBuffer.toString();
					saveSessionIds(sessionIdStr);
					return true;
				}

				// The list is full, so the upload is allowed only if the first stored time falls
				// outside the window, e.g. with 3 uploads per 10 minutes and a first entry 11
				// minutes old.
				String firstTime = times[0];
				long time = Long.valueOf(firstTime);
				boolean isAllow = false;
				if ((currentTime - time) > timeLimit) {
					isAllow = true;
				}

				// keep only the newest entries, dropping the one at flagIndex
				int flagIndex = length - countLimit;
				for (int i = flagIndex; i < length; i++) {
					String val = times[i];
					if (i != flagIndex && !TextUtils.isEmpty(val)) {
						sessionIdsBuffer.append(val);
						sessionIdsBuffer.append(StringHelper.getString(""));
					}
				}
				// The current time is saved even when the upload is denied. Example: count 3 and
				// stored t1,t2,t3 give flagIndex 0, so t1 is dropped and t2,t3,now are saved,
				// keeping countLimit entries.
				sessionIdsBuffer.append(currentTime);
				saveSessionIds(sessionIdsBuffer.toString());

				return isAllow;
			}
		} catch (Exception e) {
			LogUtils.logError(e);
		}

		// Reached when the config is empty, lacks the delimiter, or something threw; in each case
		// the upload is allowed.
		return true;
	}

	public static boolean onUncaughtException(Throwable throwable, Thread t) {
		return reportCrash(throwable, t);
	}

	public static void initAnalytics(final Context context) {
		Callback2 callback = new Callback2() {
			@Override
			public boolean isMainThreadCrash() {
				// Passing no throwable makes reportCrash inspect the main thread's current stack
				// instead.
				try {
					final Thread thread = Looper.getMainLooper().getThread();
					return onUncaughtException(null, thread);
				} catch (Throwable e) {
				}
				return false;
			}

			@Override
			public boolean handleCrash(final Throwable throwable, final Thread thread) {
				try {
					ThreadPoolSettings.INSTANCE.setShutdown(NetworkInitializer.enabled);
					// Only crashes that reportCrash accepts are handed to CrashNotifier on a pool
					// thread; the method returns true for those and false otherwise, including
					// when anything throws.
					if (onUncaughtException(throwable, null)) {
						TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
							@Override
							public void run() {
								CrashNotifier.getInstance().notifyCrash(thread, throwable);
							}
						});
						return true;
					}
				} catch (Throwable e) {
				}
				return false;
			}
		};
		SdkInitializer.registerCallback(callback);
		// Samples about one initialization in ten, since nextInt(10) is 0 for one of ten values.
		final boolean isHitSampleRate = new SecureRandom().nextInt(10) == 0;

		// The last two arguments come from init flags: the first is true when bit 2 is clear, the
		// second when this run was sampled and bit 1 is clear.
		SdkInitializer.init(context.getApplicationContext(), new AppLogParams() {
			@Override
			public List<String> getAbVids() {
				return null;
			}

			@Override
			public String getChannel() {
				return SdkSettings.getInstance().getChannel();
			}

			@Override
			public String getSessionId() {
				return null;
			}

			@Override
			public Map<String, Object> getHeaderParams() {
				HashMap<String, Object> map = new HashMap<>();
				// A stored id takes precedence and DeviceInfo is the fallback; the key is left out
				// if both are empty.
				String deviceId = SdkSettings.getInstance().getStoredId();
				if (TextUtils.isEmpty(deviceId)) {
					deviceId = DeviceInfo.getDeviceId();
				}
				if (!TextUtils.isEmpty(deviceId)) {
					map.put(StringHelper.getString(""), deviceId);
				}
				map.put(StringHelper.getString(""), ProcessNameUtils.getProcessName(context));

				map.put(StringHelper.getString(""), SdkSettings.getInstance().getAppId());
				map.put(StringHelper.getString(""), SdkSettings.getInstance().getSdkFlavor());
				String appVersionName = AppEnvUtils.getAppVersionName();
				if (!TextUtils.isEmpty(appVersionName)) {
					map.put(StringHelper.getString(""), appVersionName);
				}

				String appVersionCode = AppEnvUtils.getAppVersionCode();
				if (!TextUtils.isEmpty(appVersionCode)) {
					map.put(StringHelper.getString(""), appVersionCode);
					try {
						// A numeric version code is also stored as an int; a code that does not
						// parse puts 0 under that key instead.
						int versionCode = Integer.valueOf(appVersionCode);
						map.put(StringHelper.getString(""), versionCode);
					} catch (Exception e) {
						map.put(StringHelper.getString(""), 0);
						String msg = e.getMessage();
					}
				}

				map.put(UiStringHelper.putHashMapEntry("", map, StringHelper.getString(""), ""), SdkConfig.sdkVersion);
				map.put(UiStringHelper.putHashMapEntry("", map, StringHelper.getString(""), ""), StringHelper.getString(""));
				String buildNumber = DeviceInfo.getBuildNumber();
				map.put(StringHelper.getString(""), buildNumber);
				map.put(StringHelper.getString(""), buildNumber);
				map.put(StringHelper.getString(""), RomInfoUtils.getFingerprint());
				map.put(StringHelper.getString(""), Build.CPU_ABI);
				map.put(StringHelper.getString(""), Build.BRAND);
				map.put(StringHelper.getString(""), SdkConfig.getSdkType());
				map.put(StringHelper.getString(""), Locale.getDefault().getLanguage());
				map.put(StringHelper.getString(""), String.valueOf(android.os.Build.VERSION.SDK_INT));

				try {
					String release = android.os.Build.VERSION.RELEASE;
					// Release strings longer than 10 characters are cut to their first 10.
					if (release != null && release.length() > 10) {
						release = release.substring(0, 10);
					}

					map.put(StringHelper.getString(""), release);
				} catch (Exception ignored) {
				}

				String networkInfo = DeviceInfo.getNetworkInfo();
				map.put(StringHelper.getString(""), networkInfo);
				map.put(StringHelper.getString(""), String.valueOf(ViewUtils.getDensityDpi(context)));
				map.put(StringHelper.getString(""), ViewUtils.getScreenWidth(context) + StringHelper.getString("") + ViewUtils.getScreenHeight(context));

				return map;
			}

			@Override
			public Map<String, Object> getCustomParams() {
				HashMap<String, Object> map = new HashMap<>();
				// Uses the network type setting when it is present, otherwise the app id as a
				// string.
				String appId = SdkSettings2.getInstance().getNetworkType();
				if (TextUtils.isEmpty(appId)) {
					appId = String.valueOf(SdkSettings.getInstance().getAppId());
				}
				map.put(StringHelper.getString(""), appId);
				map.put(UiStringHelper.putHashMapEntry("", map,
						UiStringHelper.putHashMapEntry("", map, StringHelper.getString(""), ""), ""),
						SdkConfig.getSdkType());
				map.put(StringHelper.getString(""), SdkConfig.sdkVersion);

				return map;
			}


			@Override
			public String getDeviceId() {
				String deviceUid = DeviceInfo.getDeviceId();
				// Falls back to a fixed string from StringHelper when DeviceInfo has no id.
				if (TextUtils.isEmpty(deviceUid)) {
					deviceUid = StringHelper.getString("");
				}
				return deviceUid;
			}

			@Override
			public Map<String, Integer> getIntParams() {
				return null;
			}
		}, (SdkContext.getInstance().getInitFlags() & 2) == 0,
				isHitSampleRate && (SdkContext.getInstance().getInitFlags() & 1) == 0
		);
		// Runs 5000 ms after init, so AdGuard, reportability and the session limit are checked
		// then; checkSessionLimit runs even when not reportable, so it still records a time.
		ThreadUtils.getMainHandler().postDelayed(new Runnable() {
			@Override
			public void run() {

				if (AdGuard.isBlocked()) {
					return;
				}
				boolean reportable = SdkContext.getInstance().isReportable();
				boolean sessionLimit = checkSessionLimit();
				if (reportable && sessionLimit) {
					SdkInitializer.uploadDeviceInfo(new ReportData() {
					});
				}
			}
		}, 5000L);
	}

	/**
	 * Returns false without touching the report map when crash reporting is disabled or no known
	 * marker appears in the stack text. The throwable's stack is used before the thread's; with
	 * neither, Arrays.toString yields the text "null".
	 */
	public static boolean reportCrash(Throwable throwable, Thread t) {
		if (SdkSettings2.getInstance().isCrashDisabled()) {
			return false;
		}

		StackTraceElement[] traceElements = null;
		if (throwable != null) {
			traceElements = throwable.getStackTrace();
		} else if (t != null) {
			traceElements = t.getStackTrace();
		}
		String crashStack = Arrays.toString(traceElements);

		boolean isReportCrash = crashStack.contains(StringHelper.getString("")) || crashStack.contains(StringHelper.getString(""))
				|| crashStack.contains(StringHelper.getString("")) || crashStack.contains(StringHelper.getString(""))
				|| crashStack.contains(StringHelper.getString("")) || crashStack.contains(StringHelper.getString(""))
				|| crashStack.contains(StringHelper.getString("")) || crashStack.contains(StringHelper.getString(""))
				|| crashStack.contains(StringHelper.getString(""));
		if (!isReportCrash) {
			return false;
		}
		// Changes the map from CrashReportConfig in place and then passes it on; each marker group
		// that matches sets one entry, and the last group always writes one of two values.
		Map<String, String> reportMap = CrashReportConfig.getInstance().getReportMap();
		if (reportMap != null) {
			if (crashStack.contains(StringHelper.getString(""))) {
				reportMap.put(StringHelper.getString(""), StringHelper.getString(""));
			}
			if (crashStack.contains(LiveHelper.class.getPackage().getName())
					|| crashStack.contains(StringHelper.getString(""))
					|| crashStack.contains(StringHelper.getString(""))) {
				reportMap.put(StringHelper.getString(""), StringHelper.getString(""));
			}

			if (crashStack.contains(StringHelper.getString(""))
					|| crashStack.contains(StringHelper.getString(""))
					|| crashStack.contains(StringHelper.getString("")) || crashStack.contains(StringHelper.getString(""))) {
				reportMap.put(StringHelper.getString(""), StringHelper.getString(""));
			} else {
				reportMap.put(StringHelper.getString(""), StringHelper.getString(""));
			}
			SdkInitializer.putExtraParams(CrashReportConfig.getInstance().getReportMap());
		}
		return true;
	}
}
