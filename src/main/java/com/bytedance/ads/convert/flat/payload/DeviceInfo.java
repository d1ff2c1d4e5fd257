/*
 * Collects device fields and an optional event and exposes them as two views, a JSONObject and a
 * HashMap, each built on first use by a lazy provider around JsonFactory or MapFactory. The
 * factories copy the current field values when they run. setEvent is the only shown code that
 * writes into a view after it exists; it updates the event entry in both views and then the event
 * field. The copy constructor and TaskListener reach the views through setEvent.
 */
package com.bytedance.ads.convert.flat.payload;

import com.bytedance.ads.convert.flat.event.EventPayload;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Lambda;
import app.download.core.MapHelper;
import app.download.core.KotlinChecks;
import app.download.core.Pair3;
import app.download.core.SdkHelper;
import app.download.core.StringHelper;
import app.download.core.ValueProvider2;

public final class DeviceInfo {
    @NotNull
    public String label = "";
    @NotNull
    public String value = "";
    @NotNull
    public String type = "";
    @NotNull
    public String source = "";
    @NotNull
    public JSONArray items = new JSONArray();
    @NotNull
    public int[] codes = new int[0];
    public final ValueProvider2 json = SdkHelper.createSynchronizedLazy(new JsonFactory(this));
    public final ValueProvider2 map = SdkHelper.createSynchronizedLazy(new MapFactory(this));
    @Nullable
    public EventPayload event;

    public DeviceInfo() {
    }

    /**
     * Fields are copied before setEvent because setEvent reads both views, which builds them from
     * the fields already set. items and codes are assigned by reference, so the copy and the
     * original share the same array objects.
     */
    public DeviceInfo(@NotNull DeviceInfo other) {
        KotlinChecks.checkNotNullParameter(other, StringHelper.getString(""));
        this.label = other.label;
        this.value = other.value;
        this.type = other.type;
        this.source = other.source;
        this.items = other.items;
        this.codes = other.codes;
        this.setEvent(other.event);
    }

    public final void setEvent(@Nullable EventPayload eventPayload) {
        // A null event puts null into the JSON view, which org.json treats as removing the key,
        // while the map view gets an empty JSONObject instead.
        try {
            ((JSONObject)this.json.getValue()).put(StringHelper.getString(""), eventPayload != null ? eventPayload.toJson() : null);
            ((HashMap)this.map.getValue()).put(StringHelper.getString(""), eventPayload != null ? eventPayload.toJson() : new JSONObject());
            // Assigned after both puts, so if a put throws, the field keeps the previous event.
            this.event = eventPayload;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so this cast is not checked and the
        // original throwable propagates unchanged; the declared return type only lets callers
        // write throw rethrow(t).
        throw (T) thrown;
    }

    public static final class JsonFactory extends Lambda<JSONObject> implements Function0<JSONObject> {
        public final DeviceInfo owner;

        public JsonFactory(DeviceInfo owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public JSONObject invoke() {
            try {
                JSONObject object = new JSONObject();
                object.put(StringHelper.getString(""), owner.label);
                object.put(StringHelper.getString(""), owner.value);
                object.put(StringHelper.getString(""), owner.type);
                object.put(StringHelper.getString(""), owner.source);
                EventPayload event = owner.event;
                object.put(StringHelper.getString(""), event != null ? event.toJson() : null);
                object.put(StringHelper.getString(""), owner.items);
                // codes is stored as text; for example, {1, 2} becomes "[1, 2]".
                object.put(StringHelper.getString(""), Arrays.toString(owner.codes));
                return object;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }
    }

    public static final class MapFactory extends Lambda<HashMap<String, Object>> implements Function0<HashMap<String, Object>> {
        public final DeviceInfo owner;

        public MapFactory(DeviceInfo owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public HashMap<String, Object> invoke() {
            Pair3[] pairs = new Pair3[7];
            pairs[0] = new Pair3<>(StringHelper.getString(""), owner.label);
            pairs[1] = new Pair3<>(StringHelper.getString(""), owner.value);
            pairs[2] = new Pair3<>(StringHelper.getString(""), owner.type);
            pairs[3] = new Pair3<>(StringHelper.getString(""), owner.source);
            EventPayload event = owner.event;
            // Unlike the JSON view, a missing event gives an empty JSONObject here rather than
            // null, matching the map update in setEvent.
            pairs[4] = new Pair3<>(StringHelper.getString(""), event != null ? event.toJson() : new JSONObject());
            pairs[5] = new Pair3<>(StringHelper.getString(""), owner.items);
            pairs[6] = new Pair3<>(StringHelper.getString(""), Arrays.toString(owner.codes));
            HashMap<String, Object> result = new HashMap<>(SdkHelper.mapCapacity(7));
            MapHelper.putAll(result, pairs);
            return result;
        }
    }
}
