package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears that an app package changed (AdInstallChecker.registerReceiver): the cached provider check no longer holds. */
public class PackageStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ProviderCheckState state = AdInstallChecker.getInstance().cachedResult;
        state.result = null;
        state.versionName = null;
    }
}
