// Stand-in for the ad SDK's main-thread handler: hands each message to its listener while the listener is alive
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MessageHandler extends Handler {
    private final WeakReference<Listener> listener;

    public MessageHandler(Listener listener) {
        super(Looper.getMainLooper());
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message message) {
        Listener target = listener.get();
        if (target != null) {
            target.handleMessage(message);
        }
    }

    public interface Listener {
        void handleMessage(Message message);
    }
}
