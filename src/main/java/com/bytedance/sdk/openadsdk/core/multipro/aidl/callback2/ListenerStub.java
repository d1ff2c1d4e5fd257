/*
 * Receives ad playback callbacks through a binder stub and relays each one to a local AdListener
 * on the main thread. Every relaying method posts a Runnable to a main-looper Handler, and the
 * Runnable reads the listener field only when it runs. As a result, events queued before onDestroy
 * are silently dropped once clear has nulled the listener. onDestroy is the one call that is not
 * posted: it clears the listener and handler at once on the calling thread, and a later call gets
 * a new Handler but still finds no listener.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.RemoteInterface;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.external.ad.event.listener.AdListener;

import app.download.core.StringHelper;

public class ListenerStub extends RemoteInterface.Stub {

    /**
     * Null after onDestroy; every posted Runnable checks for that before calling through.
     */
    public AdListener listener;

    /**
     * Bound to the main looper so listener callbacks run on the UI thread whatever binder thread
     * delivered them.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ListenerStub(AdListener listener) {
        this.listener = listener;
    }

    private Handler getHandler() {
        // Rebuilds the handler when clear has nulled it, so a call arriving after onDestroy does
        // not fail on post.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void clear() {
        listener = null;
        handler = null;
    }

    @Override
    public void onResume() {
        getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdListener target = ListenerStub.getListener(ListenerStub.this);
                        if (target != null) {
                            target.onResume();
                        }

                    }
                });
    }

    @Override
    public void onSkip() {
        getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdListener target = ListenerStub.getListener(ListenerStub.this);
                        if (target != null) {
                            target.onSkip();
                        }
                    }
                });
    }

    @Override
    public void onReplay() {
        getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdListener target = ListenerStub.getListener(ListenerStub.this);
                        if (target != null) {
                            target.onReplay();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs synchronously, so it takes effect before any Runnable already waiting in the queue.
        clear();
    }

    @Override
    public void notifyState(final boolean show, final int mode, final Bundle data) {
        getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdListener target = ListenerStub.getListener(ListenerStub.this);
                        // The version gate and the AbstractMethodError catch both keep this call
                        // from failing on a listener that has no notifyState implementation; on
                        // the error only a warning is logged.
                        if (target != null && SdkConfig.versionCode >= 4400) {
                            try {
                                target.notifyState(show, mode, data);
                            } catch (AbstractMethodError err) {
                                // Older listener implementations may lack this method.
                                LogUtils.logWarning(StringHelper.getString(""), StringHelper.getString(""));
                            }
                        }
                    }
                });
    }

    @Override
    public void notifyStateDetail(final boolean show, final int stage, final String reason, final int closeSource, final String containerExtra) {
        getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdListener target = ListenerStub.getListener(ListenerStub.this);
                        // Unlike notifyState, this call has neither a version gate nor an
                        // AbstractMethodError catch.
                        if (target != null) {
                            target.notifyStateDetail(show, stage, reason, closeSource, containerExtra);
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdListener target = ListenerStub.getListener(ListenerStub.this);
                        if (target != null) {
                            target.onPause();
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdListener target = ListenerStub.getListener(ListenerStub.this);
                        if (target != null) {
                            target.onStop();
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        getHandler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        AdListener target = ListenerStub.getListener(ListenerStub.this);
                        if (target != null) {
                            target.onStart();
                        }
                    }
                });
    }

    /**
     * Static accessor used by the anonymous Runnables; it returns whatever the field holds at the
     * moment of the call, not a value captured when the event arrived.
     */
    public static AdListener getListener(ListenerStub listenerStub) {
        return listenerStub.listener;
    }
}
