// Stand-in for the playable ad page host: the bridge's calls land on plain values; no playable page is loaded, so nothing is shown or played.
package com.bytedance.sdk.openadsdk.e;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class gb {
    private final Context context;
    private final Map<String, JSONObject> events = new HashMap<>();

    public gb(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The page's script handle: none is loaded. */
    public d w() {
        return null;
    }

    /** The last data sent under each event name. */
    public Map<String, JSONObject> getEvents() {
        return events;
    }

    // Page and device facts the bridge reports.
    public JSONObject rf() {
        return null;
    }

    public String an() {
        return "";
    }

    public String cb() {
        return "";
    }

    public String b() {
        return "";
    }

    public String c() {
        return "";
    }

    public String u() {
        return "";
    }

    public Map<String, String> d() {
        return new HashMap<>();
    }

    public String gb() {
        return "";
    }

    public String h() {
        return "";
    }

    public JSONObject yo() {
        return new JSONObject();
    }

    public JSONObject hc() {
        return new JSONObject();
    }

    public JSONObject jh() {
        return new JSONObject();
    }

    public JSONObject tt() {
        return new JSONObject();
    }

    public JSONObject mq() {
        return new JSONObject();
    }

    public JSONObject uo() {
        return new JSONObject();
    }

    public JSONObject k() {
        return new JSONObject();
    }

    public JSONObject tt(JSONObject param) {
        return new JSONObject();
    }

    public JSONObject tc(JSONObject param) {
        return new JSONObject();
    }

    /** Events from the page or the sensors: kept by name. */
    public void hc(String event, JSONObject data) {
        events.put(String.valueOf(event), data);
    }

    public void d(String event, JSONObject data) {
        events.put(String.valueOf(event), data);
    }

    // Page actions: no page is shown, so they change nothing.
    public void sy() {
    }

    public void j() {
    }

    public void de() {
    }

    public void v() {
    }

    public void np() {
    }

    public void yi() {
    }

    public void he() {
    }

    public void vv() {
    }

    public void zw() {
    }

    public void mk(JSONObject param) {
    }

    public void d(JSONObject param) {
    }

    public void hc(JSONObject param) {
    }

    public void b(JSONObject param) {
    }

    public void c(JSONObject param) {
    }

    public void an(JSONObject param) {
    }

    public void h(JSONObject param) {
    }

    public void gb(JSONObject param) {
    }
}
