/*
 * Base for conversion event requests. Subclasses supply an event type and performRequest, and
 * callers use execute. execute runs the subclass request, stores the result fields in
 * SharedPreferences under keys prefixed by the event type, then notifies the registered listeners.
 */
package com.bytedance.ads.convert.flat.event;

import static app.download.core.StringHelper.getString;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Network;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.download.core.KotlinChecks;
import com.bytedance.ads.convert.flat.listener.ConvertListener;

public abstract class BaseRequest {
    public final long startTime;

    @NotNull
    public final CacheSettings config;

    @NotNull
    public EventPayload result;

    public final ArrayList<ConvertListener> listeners;

    @NotNull
    public abstract EventPayload performRequest(@NotNull Context context, @Nullable Network network);

    @NotNull
    public abstract String getEventType();

    public BaseRequest(@NotNull CacheSettings cacheSettings) {
        KotlinChecks.checkNotNullParameter(cacheSettings, getString(""));
        this.config = cacheSettings;
        // startTime is taken from the settings' getTtl value, not from a clock.
        this.startTime = cacheSettings.getTtl();
        // Placeholder result that subclasses fill from their callbacks and that execute later
        // replaces with the returned payload.
        this.result = new EventPayload(getString(""));
        this.listeners = new ArrayList<>();
    }

    @NotNull
    public final EventPayload execute(@NotNull Context context, @Nullable Network network) {
        EventPayload performRequest = performRequest(context, network);
        KotlinChecks.checkNotNullParameter(performRequest, getString(""));
        this.result = performRequest;
        // The preferences file name includes result.status, so payloads with different status
        // values are stored in separate files. Mode 0 is private.
        SharedPreferences sp = context.getSharedPreferences(getString("") + this.result.status, 0);
        KotlinChecks.checkNotNullExpressionValue(sp, getString(""));
        // apply writes asynchronously. The last key records when execute ran, not the payload's
        // own timestamp.
        sp.edit()
                .putString(getEventType() + getString(""), this.result.userAgent)
                .putString(getEventType() + getString(""), this.result.sessionId)
                .putString(getEventType() + getString(""), this.result.pixelCode)
                .putString(getEventType() + getString(""), this.result.eventName)
                .putString(getEventType() + getString(""), this.result.extra)
                .putLong(getEventType() + getString(""), System.currentTimeMillis())
                .apply();
        Iterator<ConvertListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            // Listeners are called in insertion order on the calling thread. Each one gets the
            // result and a flag that is true only when pixelCode equals the fixed success value.
            it.next().onResult(this.result, KotlinChecks.areEqual(this.result.pixelCode, getString("")));
        }
        return this.result;
    }
}
