/*
 * Holds a flag that bundle events can switch. onEventBundle copies a boolean from an event 0
 * bundle into enabled, and plain onEvent calls are ignored.
 */
package com.bytedance.ads.convert.flat.listener;

import android.os.Bundle;

import com.bytedance.ads.convert.flat.ipc.EventCallback;

import app.download.core.StringHelper;

public class BooleanEventListener extends EventCallback.Base {

    /**
     * Volatile so that a value written by the event callback is seen by threads that read it
     * later.
     */
    public volatile boolean enabled = false;

    @Override
    public void onEvent(int eventId, long l, boolean bv, float fv, double dv, String sv) {
        // do nothing
    }

    @Override
    public void onEventBundle(int eventId, Bundle bundle) {
        final String event = StringHelper.getString("") + eventId + StringHelper.getString("") + bundle;
        if (eventId == 0 && bundle != null) {
            enabled = bundle.getBoolean(StringHelper.getString(""));
            StringHelper.getString("");
        }
    }

}
