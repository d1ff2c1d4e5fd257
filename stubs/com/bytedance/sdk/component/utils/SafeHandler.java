// Stand-in for the ad SDK's handler: hands each message to the callback it is given.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler extends Handler {
    public interface MessageCallback {
        void handleMessage(Message message);
    }

    private MessageCallback messageCallback;

    public SafeHandler(Looper looper, MessageCallback messageCallback) {
        super(looper);
        this.messageCallback = messageCallback;
    }

    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    @Override
    public void handleMessage(Message message) {
        MessageCallback callback = messageCallback;
        if (callback != null) {
            callback.handleMessage(message);
        }
    }
}
