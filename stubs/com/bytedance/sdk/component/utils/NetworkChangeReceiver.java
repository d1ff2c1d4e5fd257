// Stand-in for the SDK utilities' network change receiver: what a listener is told when the network type changes.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver {
    public interface Listener {
        void onNetworkChanged(Context context, Intent intent, boolean connected, int networkType);
    }
}
