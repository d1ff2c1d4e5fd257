/*
 * Broadcast receiver that clears AdInstallChecker's cached provider check on every broadcast it
 * receives.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ProviderCheckState state = AdInstallChecker.getInstance().cachedResult;
        // Nulling both fields puts the cache back in its empty state, where a null result means no
        // answer is stored.
        state.result = null;
        state.versionName = null;
    }
}
