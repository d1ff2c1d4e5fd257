/*
 * Holds eight state fields for one record: five boolean flags (shown, played, enabled, clicked,
 * closed) and three longs (duration, update time, expiry time). It converts them to and from a
 * JSONObject with one key per field. fromJson and toJson must use the same key for each field, or
 * a round trip will lose values.
 */
package com.bytedance.sdk.openadsdk.core.multipro.state;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdStateRecord {

    public long updateTime;
    public boolean enabled;
    public boolean clicked;
    public boolean shown;
    public boolean closed;
    public long expireTime;
    public boolean played;
    public long duration;

    /**
     * Returns null for a null object. Missing or mistyped keys do not fail; optBoolean yields
     * false and optLong yields 0, so a record built from partial JSON carries those defaults.
     */
    public static AdStateRecord fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        AdStateRecord record = new AdStateRecord();
        record.setShown(object.optBoolean(StringHelper.getString("")));
        record.setPlayed(object.optBoolean(StringHelper.getString("")));
        record.setEnabled(object.optBoolean(StringHelper.getString("")));
        record.setDuration(object.optLong(StringHelper.getString("")));
        record.setUpdateTime(object.optLong(StringHelper.getString("")));
        record.setExpireTime(object.optLong(StringHelper.getString("")));
        record.setClicked(object.optBoolean(StringHelper.getString("")));
        record.setClosed(object.optBoolean(StringHelper.getString("")));
        return record;
    }

    /**
     * These setters return this so calls can be chained. The exception is setClosed, which returns
     * void and must be called as a separate statement.
     */
    public AdStateRecord setShown(boolean shown) {
        this.shown = shown;
        return this;
    }

    public AdStateRecord setPlayed(boolean played) {
        this.played = played;
        return this;
    }

    public AdStateRecord setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AdStateRecord setClicked(boolean clicked) {
        this.clicked = clicked;
        return this;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public AdStateRecord setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AdStateRecord setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public AdStateRecord setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    /**
     * If any put throws, the remaining fields are skipped and the partly filled object is still
     * returned instead of an exception.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.getString(""), shown);
            object.put(StringHelper.getString(""), played);
            object.put(StringHelper.getString(""), enabled);
            object.put(StringHelper.getString(""), duration);
            object.put(StringHelper.getString(""), updateTime);
            object.put(StringHelper.getString(""), expireTime);
            object.put(StringHelper.getString(""), clicked);
            object.put(StringHelper.getString(""), closed);
        } catch (Exception ignore) {
        }
        return object;
    }

    /**
     * Lets other code supply a record together with a validity check that the implementer defines.
     */
    public interface StateSource {
        AdStateRecord getRecord();
        boolean isValid();
    }
    // Members that callers use and this piece lacks: plain values.
    public java.lang.Object currentPosition;
    /**
     * These untyped public fields are neither written by toJson nor read by fromJson, so a JSON
     * round trip does not carry them.
     */
    public java.lang.Object muted;
    public java.lang.Object playState;
    public java.lang.Object playWhenReady;
    // (end of added members)
}
