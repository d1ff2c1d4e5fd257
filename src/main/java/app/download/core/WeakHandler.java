/*
 * A Handler that forwards each message on its looper to a callback held only through a
 * WeakReference, so the handler does not keep the callback reachable.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public WeakReference<Callback2> callbackRef;

    public WeakHandler(Looper looper, Callback2 callback2) {
        super(looper);
        this.callbackRef = new WeakReference<>(callback2);
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        Callback2 callback2 = this.callbackRef.get();
        // Null messages, and messages arriving after the callback has been collected, are dropped.
        if (callback2 == null || message == null) {
            return;
        }
        callback2.onMessage(message);
    }

    public interface Callback2 {
        void onMessage(Message message);
    }
}
