/*
 * Broadcast receiver that logs two string extras of the intent at debug level and then reloads the
 * user info through UserSession.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PaymentEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug(StringHelper.getString("") + intent.getStringExtra(StringHelper.getString(""))
                + StringHelper.getString("") + intent.getStringExtra(StringHelper.getString("")));
        // The reload runs for every broadcast delivered, whatever extras it carries.
        UserSession.loadUserInfo();
    }
}
