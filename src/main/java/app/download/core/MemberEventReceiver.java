/*
 * Broadcast receiver that, for any intent it receives, logs a debug line and asks UserSession to
 * reload the user info.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class MemberEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug(StringHelper.getString(""));
        UserSession.loadUserInfo();
    }
}
