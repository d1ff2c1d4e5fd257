/*
 * Logs the shared SdkGlobals user info at debug level whenever this receiver gets any broadcast;
 * the intent's action and extras are never read.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AccountEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug(StringHelper.getString("") + SdkGlobals.Holder.INSTANCE.userInfo);
    }
}
