/*
 * Application entry point that wires global state in order: it registers itself with
 * AppInitializer, starts activity tracking, loads preferences, installs the ad loader and channel,
 * then starts the SDKs only if a saved flag allows it.
 */
package com.dl.leidian.loud;

import android.app.Application;

import app.download.core.ActivityTracker4;
import app.download.core.AdLoader;
import app.download.core.AppInitializer;
import app.download.core.ChannelUtils;
import app.download.core.ManagerHolder;
import app.download.core.Prefs;
import app.download.core.StringHelper;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer initializer = AppInitializer.Holder.INSTANCE;
        // Set first, because ToastHelper and SdkGlobals fall back to AppInitializer for their
        // context.
        initializer.application = this;
        ActivityTracker4.init(this);
        // Loaded before the consent flag is read from Prefs below.
        Prefs.load();
        ManagerHolder.adManager = new AdLoader();
        initializer.channel = ChannelUtils.getChannel();
        // The SDKs start only once the privacy consent is saved (SplashActivity)
        AppInitializer.enabled = Prefs.getBoolean(StringHelper.getString(""), false);
        if (AppInitializer.enabled) {
            initializer.initSdks();
        }
    }
}
