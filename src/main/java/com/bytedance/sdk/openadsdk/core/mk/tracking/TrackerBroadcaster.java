/*
 * Fans out each event received through interface d to every registered callback, creating one
 * main-thread TrackTask per callback. Callbacks are stored in a ConcurrentHashMap keyed by their
 * hashCode; addCallback fills the map and clearCallbacks empties it. Each event method walks a
 * live view of the map and builds a task tagged with an event type string plus only the values
 * that method received. TrackTask.run chooses the callback method from that type, so the type
 * string set here decides which method each callback gets.
 */
package com.bytedance.sdk.openadsdk.core.mk.tracking;

import com.bytedance.sdk.openadsdk.core.mk.hc.d;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

public class TrackerBroadcaster implements d {
    /**
     * Keyed by hashCode, so adding the same object twice keeps one entry, and a different callback
     * with an equal hash replaces the stored one. The concurrent map's iterators never throw
     * ConcurrentModificationException, so callbacks added or cleared during a broadcast may or may
     * not receive that event.
     */
    public final ConcurrentHashMap<Integer, d> callbacks = new ConcurrentHashMap<>();

    public void addCallback(d callback) {
        // Null callbacks are ignored; ConcurrentHashMap would reject a null value with an
        // exception.
        if (callback == null) return;

        callbacks.put(callback.hashCode(), callback);
    }

    public boolean hasCallbacks() {
        return callbacks.size() > 0;
    }

    @Override
    public void d() {
        // Each callback gets its own task, so callbacks are invoked one by one as their tasks run,
        // in the map's iteration order rather than insertion order.
        Set<Map.Entry<Integer, d>> entrySet = callbacks.entrySet();
        for (Iterator<Map.Entry<Integer, d>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<Integer, d> item = it.next();
            if (item == null) {
                it.remove();
                continue;
            }
            new TrackTask.Builder()
                    .withCallback(item.getValue())
                    .withEventType(StringHelper.getString(""))
                    .dispatch();
        }
    }

    @Override
    public void d(long id, String url, String extraInfo) {
        Set<Map.Entry<Integer, d>> entrySet = callbacks.entrySet();
        for (Iterator<Map.Entry<Integer, d>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<Integer, d> item = it.next();
            if (item == null) {
                it.remove();
                continue;
            }
            new TrackTask.Builder()
                    .withCallback(item.getValue())
                    .withEventType(StringHelper.getString(""))
                    .withEventId(id)
                    .withUrl(url)
                    .withExtraInfo(extraInfo)
                    .dispatch();
        }
    }

    @Override
    public void d(String url, String extraInfo) {
        Set<Map.Entry<Integer, d>> entrySet = callbacks.entrySet();
        for (Iterator<Map.Entry<Integer, d>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<Integer, d> item = it.next();
            if (item == null) {
                it.remove();
                continue;
            }
            item.getValue().d(url, extraInfo);
            new TrackTask.Builder()
                    .withCallback(item.getValue())
                    .withEventType(StringHelper.getString(""))
                    .withUrl(url)
                    .withExtraInfo(extraInfo)
                    .dispatch();
        }
    }

    @Override
    public void d(long id, long time, String url, String extraInfo) {
        Set<Map.Entry<Integer, d>> entrySet = callbacks.entrySet();
        for (Iterator<Map.Entry<Integer, d>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<Integer, d> item = it.next();
            if (item == null) {
                it.remove();
                continue;
            }
            new TrackTask.Builder()
                    .withCallback(item.getValue())
                    .withEventType(StringHelper.getString(""))
                    .withEventId(id)
                    .withEventTime(time)
                    .withUrl(url)
                    .withExtraInfo(extraInfo)
                    .dispatch();
        }
    }

    @Override
    public void hc(long id, long time, String url, String extraInfo) {
        Set<Map.Entry<Integer, d>> entrySet = callbacks.entrySet();
        for (Iterator<Map.Entry<Integer, d>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<Integer, d> item = it.next();
            if (item == null) {
                it.remove();
                continue;
            }
            new TrackTask.Builder()
                    .withCallback(item.getValue())
                    .withEventType(StringHelper.getString(""))
                    .withEventId(id)
                    .withEventTime(time)
                    .withUrl(url)
                    .withExtraInfo(extraInfo)
                    .dispatch();
        }
    }

    @Override
    public void b(long id, long time, String url, String extraInfo) {
        Set<Map.Entry<Integer, d>> entrySet = callbacks.entrySet();
        for (Iterator<Map.Entry<Integer, d>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<Integer, d> item = it.next();
            if (item == null) {
                it.remove();
                continue;
            }
            new TrackTask.Builder()
                    .withCallback(item.getValue())
                    .withEventType(StringHelper.getString(""))
                    .withEventId(id)
                    .withEventTime(time)
                    .withUrl(url)
                    .withExtraInfo(extraInfo)
                    .dispatch();
        }
    }

    /**
     * The emptiness check only skips the clear call. Afterwards hasCallbacks returns false, and
     * later events reach no callback until addCallback is called again.
     */
    public void clearCallbacks() {
        if (callbacks.isEmpty()) return;

        callbacks.clear();
    }
}
