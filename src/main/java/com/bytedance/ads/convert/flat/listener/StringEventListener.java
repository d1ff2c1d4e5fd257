/*
 * Keeps the last string delivered in an event 0 bundle. Other event ids, null bundles and plain
 * onEvent calls leave value unchanged.
 */
package com.bytedance.ads.convert.flat.listener;

import android.os.Bundle;

import com.bytedance.ads.convert.flat.ipc.EventCallback;

import app.download.core.StringHelper;

public class StringEventListener extends EventCallback.Base {

    public volatile String value = "";

    @Override
    public void onEvent(int eventId, long l, boolean b, float v, double value2, String value) {}

    @Override
    public void onEventBundle(int eventId, Bundle bundle) {
        if (eventId == 0 && bundle != null) {
            // Bundle.getString gives null for an absent key, so value can become null here despite
            // its initial value.
            value = bundle.getString(StringHelper.getString(""));
        }
    }

}
