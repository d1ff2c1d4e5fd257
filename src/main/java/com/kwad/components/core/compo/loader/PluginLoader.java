/*
 * Loads a component class and hands a new instance of it to the subclass through onLoaded. init
 * checks isEnabled. If enabled, it stamps startTime and calls load; otherwise it deletes the
 * installed plugin package. load either instantiates the class from the app's own class loader, or
 * launches a plugin from a built PluginConfig. In the plugin case, a lifecycle listener reports
 * each stage and, on install, instantiates the class from the plugin's class loader. Every report
 * measures its duration from startTime and carries the current errorMessage label.
 */
package com.kwad.components.core.compo.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.ComponentsConfig;
import com.kwad.components.core.compo.report.PluginReporter;
import com.kwad.components.core.compo.report.PluginTimingReporter;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.solder.launcher.SolderLauncher;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListener2;
import com.kwad.library.solder.lib.core.PluginEvent;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.state.PluginState;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;

import app.download.core.StringHelper;

public abstract class PluginLoader<T extends IOfflineCompo<?>> {

	/**
	 * Set in init. Before init it is 0, so getDuration would return the whole time since boot.
	 */
	public long startTime;

	/**
	 * Shared by the listener callbacks: onRequested and onFinished overwrite it, and every report
	 * sends it along.
	 */
	public String errorMessage = "";

	private long getDuration() {
		return SystemClock.elapsedRealtime() - startTime;
	}

	/**
	 * This and the following static helpers give outside code access to private members of a given
	 * loader.
	 */
	public static long durationOf(PluginLoader loader) {
		return loader.getDuration();
	}

	public static String setErrorMessage(PluginLoader loader, String message) {
		loader.errorMessage = message;
		return message;
	}

	public static void instantiatePluginFor(PluginLoader loader, Context context, boolean isOffline, ClassLoader classLoader) {
		loader.instantiatePlugin(context, isOffline, classLoader);
	}

	public static String errorMessageOf(PluginLoader loader) {
		return loader.errorMessage;
	}

	private void reportLoadStart() {
		Logger2.d(getTag(), new StringBuilder(StringHelper.getString("")).append(getDuration()).toString());
		PluginReporter.reportInstantiateStart(getScene(), getDuration());
	}

	public final void reportSuccess() {
		Logger2.d(getTag(), new StringBuilder(StringHelper.getString("")).append(getDuration()).toString());
		// The download mode is read from the global SolderManager config, not from this loader.
		int downloadAll = SolderManager.getInstance().getSolderConfig().getDownloadMode();
		PluginReporter.reportLoadSuccess(getScene(), getDuration(), downloadAll);
	}

	public final void reportError(int code) {
		Logger2.d(getTag(), new StringBuilder(StringHelper.getString("")).append(getDuration()).toString());
		// Always uses error code 5001 and puts the caller's code into the message text.
		PluginReporter.reportError(getScene(), getDuration(), 5001, new StringBuilder(StringHelper.getString("")).append(code).toString(), errorMessage);
	}

	public abstract String getClassName();

	public abstract String getFallbackUrl();

	public abstract String getHash();

	public abstract String getPackageName();

	public abstract String getScene();

	public abstract String getTag();

	public abstract String getUrl();

	public abstract String getVersion();

	public abstract boolean isEnabled();

	/**
	 * Called with the freshly created instance. isOffline is false on the classpath path; on the
	 * plugin path it comes from errorMessage.
	 */
	public abstract void onLoaded(Context context, boolean isOffline, T t);

	public final void init(final Context context) {
		// Any throwable escaping the enabled path is reported through ServiceProvider. A failure
		// while deleting the plugin is swallowed without a report.
		try {
			if (isEnabled()) {
				startTime = SystemClock.elapsedRealtime();
				PluginReporter.reportInitStart(getScene(), getDuration());
				Logger2.d(getTag(), StringHelper.getString(""));
				load(context);
			} else {
				try {
					Logger2.d(getTag(), StringHelper.getString(""));
					SolderLauncher.deletePlugin(context, getPackageName());
				} catch (Throwable throwable) {
					return;
				}
			}
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
	}

	private void load(Context context) {
		// The classpath path skips download and install and uses this class's own loader.
		if (ComponentsConfig.loadFromClasspath) {
			Logger2.d(getTag(), StringHelper.getString(""));
			instantiatePlugin(context, false, getClass().getClassLoader());
		} else {
			PluginConfig pluginConfig = buildPluginConfig();
			Logger2.d(getTag(), new StringBuilder(StringHelper.getString("")).append(pluginConfig).toString());
			SolderLauncher.launch(context, pluginConfig, new PluginListener2() {
				// Set in onRequested and read in onDownloaded, so the download time is only
				// meaningful if the request callback ran first.
				public long loadStart;

				private void onDownloaded(PluginState pluginState) {
					super.onDownloaded(pluginState);
					Logger2.d(getTag(), StringHelper.getString(""));
					long downloadTime = SystemClock.elapsedRealtime() - loadStart;
					PluginTimingReporter.reportDownloaded(getScene(), getDuration(), downloadTime, errorMessage);
				}

				private void onInstalled(PluginState pluginState, com.kwad.library.plugin.PluginLoader apkPluginLoader) {
					super.onInstalled(pluginState, apkPluginLoader);
					Logger2.d(getTag(), StringHelper.getString(""));
					PluginReporter.reportInstalled(getScene(), getDuration(), errorMessage);
					// isOffline is true whenever errorMessage differs from the string StringHelper
					// returns here, so it depends on which label onRequested or onFinished last
					// stored.
					instantiatePlugin(context, !StringHelper.getString("").equals(errorMessage), apkPluginLoader.getPluginClassLoader());
				}

				private void onFailed(PluginState pluginState, PluginError pluginError) {
					super.onFailed(pluginState, pluginError);
					// The timing failure report is sent only when the state reports 1; the general
					// error report below is sent for every failure.
					if (pluginState.getState() == 1) {
						PluginTimingReporter.reportFailed(getScene(), getDuration(), pluginError.getCode(), errorMessage, pluginError.getMessage());
					}
					PluginReporter.reportError(getScene(), getDuration(), pluginError.getCode(), new StringBuilder(StringHelper.getString("")).append(pluginError.getMessage()).toString(), errorMessage);
					Logger2.d(getTag(), new StringBuilder(StringHelper.getString("")).append(pluginError).toString());
				}

				private void onPrepared(PluginState pluginState) {
					super.onPrepared(pluginState);
					Logger2.d(getTag(), StringHelper.getString(""));
					PluginReporter.reportPrepared(getScene(), getDuration(), errorMessage);
				}

				private void onStarted(PluginState pluginState) {
					super.onStarted(pluginState);
					Logger2.d(getTag(), StringHelper.getString(""));
					PluginReporter.reportStarted(getScene(), getDuration(), errorMessage);
				}

				private void onRequested(PluginState pluginState) {
					super.onRequested(pluginState);
					loadStart = SystemClock.elapsedRealtime();
					errorMessage = StringHelper.getString(pluginState.isUpgrade() ? "" : "");
					Logger2.d(getTag(), StringHelper.getString(""));
					PluginTimingReporter.reportRequested(getScene(), getDuration(), errorMessage);
				}

				private void onFinished(PluginState pluginState) {
					super.onFinished(pluginState);
					Logger2.d(getTag(), StringHelper.getString(""));
					errorMessage = StringHelper.getString("");
					PluginReporter.reportFinished(getScene(), getDuration(), pluginState.getSolderManager().getSolderConfig().getDownloadMode());
				}

				// These public overrides cast the generic events to PluginState (and, for install,
				// the info to the plugin loader) and delegate to the private overloads above. They
				// assume the launcher passes those types.
				@Override
				public final void onStarted(PluginEvent pluginEvent) {
					onStarted((PluginState) pluginEvent);
				}

				@Override
				public final void onInstalled(PluginEvent pluginState, PluginInfo pluginInfo) {
					onInstalled((PluginState) pluginState, (com.kwad.library.plugin.PluginLoader) pluginInfo);
				}

				@Override
				public final void onFailed(PluginEvent pluginEvent, PluginError pluginError) {
					onFailed((PluginState) pluginEvent, pluginError);
				}

				@Override
				public final void onPrepared(PluginEvent pluginEvent) {
					onPrepared((PluginState) pluginEvent);
				}

				@Override
				public final void onFinished(PluginEvent pluginEvent) {
					onFinished((PluginState) pluginEvent);
				}

				@Override
				public final void onDownloaded(PluginEvent pluginEvent) {
					onDownloaded((PluginState) pluginEvent);
				}

				@Override
				public final void onRequested(PluginEvent pluginEvent) {
					onRequested((PluginState) pluginEvent);
				}
			});
		}
	}

	/**
	 * The download URL is passed through IdcManager.convertUrl. The fallback URL is used only when
	 * ComponentsConfig.useFallbackUrl is set.
	 */
	private PluginConfig buildPluginConfig() {
		PluginConfig grayPluginConfig = new PluginConfig();
		grayPluginConfig.packageName = getPackageName();
		grayPluginConfig.enable = true;
		grayPluginConfig.forceUpdate = false;
		grayPluginConfig.downloadUrl = IdcManager.getInstance().convertUrl(getUrl());
		grayPluginConfig.version = getVersion();
		grayPluginConfig.hash = getHash();
		if (ComponentsConfig.useFallbackUrl) {
			grayPluginConfig.fallbackUrl = getFallbackUrl();
			grayPluginConfig.useFallback = true;
		}
		// Missing fields are reported as error 6001, but the config is still returned and
		// launched.
		if (TextUtils.isEmpty(getHash()) || TextUtils.isEmpty(getPackageName()) || TextUtils.isEmpty(getVersion()) || TextUtils.isEmpty(getUrl())) {
			PluginReporter.reportError(getScene(), getDuration(), 6001, StringHelper.getString(""), errorMessage);
		}
		return grayPluginConfig;
	}

	/**
	 * reportLoadStart runs before reflection. Any failure, including a missing class, no public
	 * no-arg constructor, or a throw from onLoaded, is reported as 4005 and logged, not rethrown.
	 */
	private void instantiatePlugin(Context context, boolean isOffline, ClassLoader classLoader) {
        reportLoadStart();
        String className = getClassName();
        try {
            // Because of erasure, this cast only checks the object against IOfflineCompo.
            T t = (T) classLoader.loadClass(className).newInstance();
            Logger2.d(getTag(), new StringBuilder(StringHelper.getString("")).append(t.getClass().getName()).append(StringHelper.getString("")).append(isOffline).append(StringHelper.getString("")).append(classLoader).toString());
            onLoaded(context, isOffline, t);
        } catch (Throwable throwable) {
            PluginReporter.reportError(getScene(), getDuration(), 4005, StringHelper.getString(""), errorMessage);
            Logger2.e(getTag(), new StringBuilder(StringHelper.getString("")).append(className).toString(), throwable);
        }
    }
}
