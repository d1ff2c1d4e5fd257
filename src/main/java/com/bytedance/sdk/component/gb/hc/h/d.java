/*
 * Hands out one shared Handler, bound to a Looper from the configuration when one is given and
 * otherwise to a private HandlerThread. Only the first call to the static factory builds the
 * instance, so a context passed on later calls is ignored. d() creates the Handler lazily, and
 * hc() supplies a shared delay that falls back to 3000 when it is not positive.
 */
package com.bytedance.sdk.component.gb.hc.h;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.sdk.component.gb.d.u;

import app.download.core.StringHelper;

public class d {
    /**
     * Volatile so that the double-checked locking in the factory publishes a fully built instance.
     */
    public static volatile d c;
    public volatile HandlerThread d = null;
    public volatile Handler hc = null;
    public Looper u = null;
    public static int b = 3000;

    public d(u context) {
        // Prefer the looper supplied by the configuration, otherwise run on an own handler thread
        if (context != null && context.c() != null && context.c().e() != null) {
            this.u = context.c().e();
        } else {
            this.d = new HandlerThread(StringHelper.getString(""), 10);
            this.d.start();
        }
    }

    public static d d(u context) {
        if (c == null) {
            synchronized (d.class) {
                if (c == null) {
                    c = new d(context);
                }
            }
        }
        return c;
    }

    public Handler d() {
        if (this.u != null) {
            if (this.hc == null) {
                synchronized (d.class) {
                    if (this.hc == null) {
                        this.hc = new Handler(this.u);
                    }
                }
            }
        } else if (this.d != null && this.d.isAlive()) {
            if (this.hc == null) {
                synchronized (d.class) {
                    if (this.hc == null) {
                        this.hc = new Handler(this.d.getLooper());
                    }
                }
            }
        } else {
            // Reached when no Looper was supplied and the thread is missing or dead; the recheck
            // under the lock lets only one caller start a replacement thread and Handler.
            synchronized (d.class) {
                if (this.d == null || !this.d.isAlive()) {
                    this.d = new HandlerThread(StringHelper.getString(""), -1);
                    this.d.start();
                    this.hc = new Handler(this.d.getLooper());
                }
            }
        }
        return this.hc;
    }

    public int hc() {
        if (b <= 0) {
            b = 3000;
        }
        return b;
    }
}
