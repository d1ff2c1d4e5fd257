// Stand-in for the ad SDK's monitor of the ringer mode: tells the listener each mode the system broadcasts.
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class StateChangeMonitor {
    public interface Listener {
        void onStateChanged(Context context, Intent intent, boolean initial, int mode);
    }

    public static void register(final Listener listener, Context context) {
        if (listener == null || context == null) {
            return;
        }
        try {
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    listener.onStateChanged(receiverContext, intent, isInitialStickyBroadcast(),
                            intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, -1));
                }
            }, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        } catch (Throwable ignored) {
        }
    }
}
