/*
 * Keeps a table from method names to handler objects, each of which takes an optional JSON
 * parameter and returns a JSON reply, and dispatches calls through that table on behalf of a
 * weakly held gb target. The constructor takes the target's Context, wraps the target in a
 * WeakReference and fills the table through b(). Callers then go through d(String, JSONObject),
 * which replies with a -1 status when no handler matches. Many handlers look up the target on
 * every call and either forward to one of its methods or reply -1 when it is gone. Others register
 * or unregister one of four SensorEventListener fields, whose callbacks send readings back through
 * the target's d(String, JSONObject); hc() unregisters all four at once.
 */
package com.bytedance.sdk.openadsdk.e;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.openadsdk.common.CommonLog;
import com.bytedance.sdk.openadsdk.common.SensorHelper;

import app.download.core.StringHelper;

/**
 * Bridge object: the handler table is built once per instance, and the target is reached only
 * through the weak reference, so the bridge never decides how long the target lives.
 */
public class an {
    /**
     * Context copied from the target at construction; the sensor start, stop and vibrate handlers
     * use it, and so does hc(). Because it is held strongly, those handlers keep working after the
     * target itself has been collected.
     */
    public Context d;
    /**
     * Handler registry keyed by method name. It is filled only by b() from the constructor and
     * read by the dispatcher and by d(). Being a HashMap, a put whose key is already present
     * replaces the earlier handler rather than adding a second one.
     */
    public Map<String, d> b = new HashMap<String, d>();

    /**
     * Contract for one handler. The parameter may be null, and handlers that read it check for
     * that first. A JSONException, or any other exception thrown here, escapes to the dispatcher,
     * which logs it and returns null instead of a reply.
     */
    public interface d {
        JSONObject d(JSONObject param) throws JSONException;
    }

    /**
     * Weak so that this bridge does not keep the target alive. Once the referent is collected, c()
     * yields null: target-dependent handlers then reply -1 and the sensor callbacks drop their
     * readings.
     */
    public WeakReference<gb> hc;
    /**
     * The target must be non-null, since getContext() is called on it directly. The map and the
     * four listener fields are field initializers, so they already exist when b() runs at the end
     * of this constructor.
     */
    public an(gb target) {
        d = target.getContext();
        hc = new WeakReference<gb>(target);
        b();
    }

    /**
     * Registers every handler. Each anonymous class is an inner class bound to an.this, which is
     * how it reaches c(), u(), the Context field and the listener fields. Nothing runs here;
     * handlers run only when the dispatcher calls them.
     */
    private void b() {
        // Replies with the target's rf() object, adding a status of 1 to it, or with a fresh
        // object carrying -1 when the target is gone or rf() returned null. The success path
        // writes into the object rf() handed back rather than into a copy.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                if (target != null) {
                    JSONObject result = target.rf();
                    if (result != null) {
                        result.put(StringHelper.getString(""), 1);
                    } else {
                        result = new JSONObject();
                        result.put(StringHelper.getString(""), -1);
                    }
                    return result;
                } else {
                    JSONObject result = new JSONObject();
                    result.put(StringHelper.getString(""), -1);
                    return result;
                }
            }
        });
        // Builds a self-description of the bridge. It holds status 1, two fixed strings, and the
        // names of all registered handlers. When the target is present it also holds five target
        // values and every entry of target.d().
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                result.put(StringHelper.getString(""), 1);
                result.put(StringHelper.getString(""), StringHelper.getString(""));
                result.put(StringHelper.getString(""), StringHelper.getString(""));
                JSONArray handlerNames = new JSONArray();
                // d() returns the live key set, so this list reflects whatever is registered when
                // the handler runs, including this handler's own name.
                for (String name : an.this.d()) {
                    handlerNames.put(name);
                }
                result.put(StringHelper.getString(""), handlerNames);
                gb target = c();
                if (target != null) {
                    result.put(StringHelper.getString(""), target.an());
                    result.put(StringHelper.getString(""), target.cb());
                    result.put(StringHelper.getString(""), target.b());
                    result.put(StringHelper.getString(""), target.c());
                    result.put(StringHelper.getString(""), target.u());
                    // Entries are copied in as top-level keys after the fixed ones, so an extra
                    // key equal to an earlier key overwrites that value. If target.d() returned
                    // null, the iteration would throw, and the dispatcher would return null for
                    // the whole call.
                    Map<String, String> extra = target.d();
                    for (Iterator<String> iterator = extra.keySet().iterator(); iterator.hasNext(); ) {
                        String key = iterator.next();
                        result.put(key, extra.get(key));
                    }
                }
                return result;
            }
        });
        // Static reply with status 1 and three fixed strings. It ignores the parameter and never
        // consults the target, so it answers the same way even after the target has been
        // collected.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                result.put(StringHelper.getString(""), 1);
                result.put(StringHelper.getString(""), StringHelper.getString(""));
                result.put(StringHelper.getString(""), StringHelper.getString(""));
                result.put(StringHelper.getString(""), StringHelper.getString(""));
                return result;
            }
        });
        // Reports only whether u() finds a value, with 1 if so and -1 if not. Nothing is called on
        // that value. The handlers registered after 827 up to 879 use this same check.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                com.bytedance.sdk.openadsdk.e.d jsHandle = u();
                JSONObject result = new JSONObject();
                if (jsHandle == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Same presence check as the previous handler, but under its own name.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                com.bytedance.sdk.openadsdk.e.d jsHandle = u();
                JSONObject result = new JSONObject();
                if (jsHandle == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Status 1 plus the result of target.gb() under a second key; -1 alone when the target is
        // gone.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                if (target == null) {
                    JSONObject result = new JSONObject();
                    result.put(StringHelper.getString(""), -1);
                    return result;
                } else {
                    JSONObject result = new JSONObject();
                    result.put(StringHelper.getString(""), 1);
                    result.put(StringHelper.getString(""), target.gb());
                    return result;
                }
            }
        });
        // Same shape as the previous handler, but carries target.h() instead.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                if (target == null) {
                    JSONObject result = new JSONObject();
                    result.put(StringHelper.getString(""), -1);
                    return result;
                } else {
                    JSONObject result = new JSONObject();
                    result.put(StringHelper.getString(""), 1);
                    result.put(StringHelper.getString(""), target.h());
                    return result;
                }
            }
        });
        // Builds on the object returned by yo() by adding status 1. If yo() returned null, the put
        // would throw a NullPointerException, and the dispatcher's catch would turn the call into
        // a null reply.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result;
                if (target == null) {
                    result = new JSONObject();
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result = target.yo();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Starts accelerometer delivery to listener c. The rate comes from the parameter, or
        // SENSOR_DELAY_UI when the parameter is null. Any throwable is logged and reported as
        // status -1 with the exception text, so sensor failures never reach the dispatcher. The
        // target is not checked, because only the Context is needed.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    // optInt falls back to the default both when the key is absent and when its
                    // value cannot be read as an int. For example, a null param gives
                    // SENSOR_DELAY_UI (2), while a param whose rate key holds 0 gives 0, the
                    // fastest delay constant.
                    int rate = param == null ? SensorManager.SENSOR_DELAY_UI : param.optInt(StringHelper.getString(""), SensorManager.SENSOR_DELAY_UI);
                    // The static accessors return this instance's Context field and its
                    // accelerometer listener c.
                    SensorHelper.ari(an.b(an.this), an.c(an.this), rate);
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Stops listener c. It passes the same Context and listener instance used at start, so the
        // stop matches the earlier start.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregister(an.b(an.this), an.c(an.this));
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Starts gyroscope delivery to listener u, with the same rate rule and error reply as the
        // accelerometer start handler.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    int rate = param == null ? SensorManager.SENSOR_DELAY_UI : param.optInt(StringHelper.getString(""), SensorManager.SENSOR_DELAY_UI);
                    SensorHelper.gyr(an.b(an.this), an.u(an.this), rate);
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Stops listener u, with the same error reply as the other stop handlers.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregister(an.b(an.this), an.u(an.this));
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Starts linear-acceleration delivery to listener an_3, with the same rate default of
        // SENSOR_DELAY_UI.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    int rate = param == null ? SensorManager.SENSOR_DELAY_UI : param.optInt(StringHelper.getString(""), SensorManager.SENSOR_DELAY_UI);
                    SensorHelper.linitAcc(an.b(an.this), an.an(an.this), rate);
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Stops listener an_3.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregister(an.b(an.this), an.an(an.this));
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Starts delivery to listener h_3 through SensorHelper.mag. The h_3 callback accepts both
        // accelerometer and magnetic-field events, because it needs readings from both to compute
        // orientation.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    int rate = param == null ? SensorManager.SENSOR_DELAY_UI : param.optInt(StringHelper.getString(""), SensorManager.SENSOR_DELAY_UI);
                    SensorHelper.mag(an.b(an.this), an.h(an.this), rate);
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Stops listener h_3 with the same Context and listener instance used by the start
        // handler.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.unregister(an.b(an.this), an.h(an.this));
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Calls SensorHelper.vibrate with a duration argument of 300L, twice the value used by the
        // next handler. Failures are logged and returned as -1 with the exception text.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate(an.b(an.this), 300L);
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // Shorter variant of the previous handler: a duration argument of 150L, with the same
        // error reply.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                JSONObject result = new JSONObject();
                try {
                    SensorHelper.vibrate(an.b(an.this), 150L);
                    result.put(StringHelper.getString(""), 1);
                } catch (Throwable e) {
                    CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
                    result.put(StringHelper.getString(""), -1);
                    result.put(StringHelper.getString(""), e.toString());
                }
                return result;
            }
        });
        // On success the empty object is dropped and replaced by target.hc(), which gains status
        // 1. When the target is gone, the empty object is returned holding only -1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target != null) {
                    result = target.hc();
                    result.put(StringHelper.getString(""), 1);
                } else {
                    result.put(StringHelper.getString(""), -1);
                }
                return result;
            }
        });
        // Calls target.sy() for its effect and then reports 1; the reply carries no data from the
        // target.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target != null) {
                    target.sy();
                    result.put(StringHelper.getString(""), 1);
                } else {
                    result.put(StringHelper.getString(""), -1);
                }
                return result;
            }
        });
        // Returns an empty object with no status field, whatever the parameter or the target's
        // state.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                return new JSONObject();
            }
        });
        // Needs both a live target and a non-null parameter. The event name is null when its key
        // is absent, and the data is null when its key is absent or not an object. Both are passed
        // to target.hc(event, data) even when null.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target != null && param != null) {
                    String event = param.optString(StringHelper.getString(""), null);
                    JSONObject data = param.optJSONObject(StringHelper.getString(""));
                    target.hc(event, data);
                    result.put(StringHelper.getString(""), 1);
                } else {
                    result.put(StringHelper.getString(""), -1);
                }
                return result;
            }
        });
        // Reports only whether the target is still reachable. The handlers at 390, 403, 663, 690
        // and 745 through 784 give the same reply.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Target presence check only, under a separate name.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Target presence check only, under a separate name.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Replies with target.jh() plus status 1, writing into the returned object; a null from
        // jh() would end as a null reply from the dispatcher.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    JSONObject tmp = target.jh();
                    result = tmp;
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Calls target.j() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.j();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Passes the raw parameter, which may be null, to target.mk() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.mk(param);
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Replies with target.tt() plus status 1, written into the returned object.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    JSONObject tmp = target.tt();
                    result = tmp;
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Replies with target.mq() plus status 1, written into the returned object.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    JSONObject tmp = target.mq();
                    result = tmp;
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // The status depends on the reply from uo(), not only on whether the target exists. isNull
        // is true when the key is absent or holds JSONObject.NULL. For example, if uo() returns
        // {}, the reply is {} with status -1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    JSONObject tmp = target.uo();
                    result = tmp;
                    if (tmp.isNull(StringHelper.getString(""))) {
                        result.put(StringHelper.getString(""), -1);
                    } else {
                        result.put(StringHelper.getString(""), 1);
                    }
                }
                return result;
            }
        });
        // Passes the parameter, which may be null, to target.d(JSONObject) and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.d(param);
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Passes the parameter to target.hc(JSONObject). That overload differs from the
        // two-argument hc used by the event-forwarding handler.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.hc(param);
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Passes the parameter to target.b(JSONObject) and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.b(param);
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Passes the parameter to target.c(JSONObject) and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.c(param);
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Replies with target.k() plus status 1, written into the returned object.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    JSONObject tmp = target.k();
                    result = tmp;
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Calls target.de() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.de();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Passes the parameter to target.an(JSONObject) and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.an(param);
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Calls target.v() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.v();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Calls target.np() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.np();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Calls target.yi() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.yi();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Calls target.he() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.he();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Target presence check only.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Passes the parameter to target.h(JSONObject). That is a different overload from the
        // no-argument h() read by an earlier handler.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.h(param);
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Target presence check only.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Calls target.vv() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.vv();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Calls target.zw() and reports 1.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.zw();
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Passes the parameter to target.gb(JSONObject), the overload of the no-argument gb() read
        // earlier.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    target.gb(param);
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Target presence check only.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Target presence check only.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Target presence check only.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Target presence check only.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Passes the parameter to target.tt(JSONObject) and returns that object with status 1
        // added. It differs from the no-argument tt() handler only in passing the parameter on.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    JSONObject tmp = target.tt(param);
                    result = tmp;
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Replies with target.tc(param) plus status 1, written into the returned object.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                gb target = c();
                JSONObject result = new JSONObject();
                if (target == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    JSONObject tmp = target.tc(param);
                    result = tmp;
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Same presence check on u() as the handler at 100.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                com.bytedance.sdk.openadsdk.e.d jsHandle = u();
                JSONObject result = new JSONObject();
                if (jsHandle == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Presence check on u(), under its own name.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                com.bytedance.sdk.openadsdk.e.d jsHandle = u();
                JSONObject result = new JSONObject();
                if (jsHandle == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Presence check on u(), under its own name.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                com.bytedance.sdk.openadsdk.e.d jsHandle = u();
                JSONObject result = new JSONObject();
                if (jsHandle == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Presence check on u(), under its own name.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                com.bytedance.sdk.openadsdk.e.d jsHandle = u();
                JSONObject result = new JSONObject();
                if (jsHandle == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
        // Presence check on u(), under its own name.
        b.put(StringHelper.getString(""), new d() {
            @Override
            public JSONObject d(JSONObject param) throws JSONException {
                com.bytedance.sdk.openadsdk.e.d jsHandle = u();
                JSONObject result = new JSONObject();
                if (jsHandle == null) {
                    result.put(StringHelper.getString(""), -1);
                } else {
                    result.put(StringHelper.getString(""), 1);
                }
                return result;
            }
        });
    }

    /**
     * Returns the HashMap's live key-set view, not a snapshot, so later registrations show
     * through. A remove through this view would also drop that handler from the table.
     */
    public Set<String> d() {
        return b.keySet();
    }

    /**
     * Outcomes: a matching handler's reply; a reply with status -1 when no handler matches,
     * including a null name unless a null key was registered; or null when the handler throws
     * anything. Callers need to handle the null case separately from a -1 reply.
     */
    public JSONObject d(String method, JSONObject param) {
        try {
            d jsMethod = b.get(method);
            if (jsMethod == null) {
                JSONObject result = new JSONObject();
                result.put(StringHelper.getString(""), -1);
                return result;
            } else {
                return jsMethod.d(param);
            }
        } catch (Throwable e) {
            // The exception is only logged here; the caller learns of the failure only through the
            // null return below.
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), e);
        }
        return null;
    }

    /**
     * Unregisters all four listeners with the stored Context, whichever of them were actually
     * started. Use it to stop every sensor feed begun through the table in one call. The field c
     * passed here is the accelerometer listener, not the method c().
     */
    public void hc() {
        SensorHelper.unregister(d, c);
        SensorHelper.unregister(d, u);
        SensorHelper.unregister(d, an_3);
        SensorHelper.unregister(d, h_3);
    }

    // Sensor E V E N T/L I S T E N E R

    public SensorEventListener c = new SensorEventListener() {
        // Accelerometer listener, started and stopped by handlers and by hc(). It filters on
        // sensor type so that any other sensor's events are ignored. It looks up the target on
        // every event and returns early once the target is gone. The three raw axis values go into
        // a JSON object handed to target.d(name, param).
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gb target = c();
                if (target == null) {
                    return;
                }
                // Accelerometer values are read as delivered (m/s² per the Android sensor API),
                // without any scaling.
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // Any failure while building or delivering the reading is swallowed, so one bad
                // delivery never propagates out of the sensor callback; that reading is simply
                // lost.
                try {
                    JSONObject param = new JSONObject();
                    param.put(StringHelper.getString(""), x);
                    param.put(StringHelper.getString(""), y);
                    param.put(StringHelper.getString(""), z);
                    target.d(StringHelper.getString(""), param);
                } catch (Throwable e) {
                }
            }
        }

        // Accuracy changes are ignored; only readings are forwarded.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Gyroscope listener, driven by the gyroscope start and stop handlers and by hc().
     */
    public SensorEventListener u = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                gb target = c();
                if (target == null) {
                    return;
                }
                // Android reports angular speed in radians per second; it is converted to degrees
                // here. For example, 1.0 rad/s is sent as about 57.3.
                float x = (float) Math.toDegrees(event.values[0]);
                float y = (float) Math.toDegrees(event.values[1]);
                float z = (float) Math.toDegrees(event.values[2]);
                try {
                    JSONObject param = new JSONObject();
                    param.put(StringHelper.getString(""), x);
                    param.put(StringHelper.getString(""), y);
                    param.put(StringHelper.getString(""), z);
                    // Forwards the three converted values to the target under this listener's own
                    // event name. Errors are swallowed, as in the accelerometer listener.
                    target.d(StringHelper.getString(""), param);
                } catch (Throwable e) {
                }
            }
        }

        // Accuracy changes are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    /**
     * Linear-acceleration listener, which reports acceleration with gravity removed. Values are
     * forwarded raw, with the same type filter, early return on a missing target and swallowed
     * errors as the accelerometer listener.
     */
    public SensorEventListener an_3 = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                gb target = c();
                if (target == null) {
                    return;
                }
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                try {
                    JSONObject param = new JSONObject();
                    param.put(StringHelper.getString(""), x);
                    param.put(StringHelper.getString(""), y);
                    param.put(StringHelper.getString(""), z);
                    target.d(StringHelper.getString(""), param);
                } catch (Throwable e) {
                }
            }
        }

        // Accuracy changes are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Orientation listener that combines two sensors. Each accelerometer or magnetic-field event
     * updates its half of the state in shared static arrays on SensorHelper. Every instance of
     * this class therefore reads and writes the same buffers.
     */
    public SensorEventListener h_3 = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Copies as many values as the shared array holds; the latest magnetic reading
                // stays in its own array until a magnetic event replaces it.
                System.arraycopy(event.values, 0, SensorHelper.accelValues, 0, SensorHelper.accelValues.length);
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, SensorHelper.magnetValues, 0, SensorHelper.magnetValues.length);
            }
            // Runs on every event whatever its type, using the newest stored reading of each
            // sensor. An update from one sensor is therefore paired with the last known value of
            // the other.
            SensorManager.getRotationMatrix(SensorHelper.rotationMatrix, null, SensorHelper.accelValues, SensorHelper.magnetValues);
            // Orientation comes out as azimuth, pitch and roll in radians. Unlike the gyroscope
            // listener, no conversion to degrees is done.
            SensorManager.getOrientation(SensorHelper.rotationMatrix, SensorHelper.orientationValues);
            // The target is checked only after the shared arrays are updated, so they keep
            // changing even when there is no target left to receive the result.
            gb target = c();
            if (target == null) {
                return;
            }
            float x = SensorHelper.orientationValues[0];
            float y = SensorHelper.orientationValues[1];
            float z = SensorHelper.orientationValues[2];
            try {
                JSONObject param = new JSONObject();
                param.put(StringHelper.getString(""), x);
                param.put(StringHelper.getString(""), y);
                param.put(StringHelper.getString(""), z);
                // Sends the three orientation angles to the target; errors are swallowed like the
                // other listeners.
                target.d(StringHelper.getString(""), param);
            } catch (Throwable e) {
            }
        }

        // Accuracy changes are ignored.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    // U T I L S
    private gb c() {
        // Reads the weak reference afresh on each call. A target seen by one call may be gone by
        // the next, which is why every handler and listener does its own null check.
        return hc == null ? null : hc.get();
    }

    private com.bytedance.sdk.openadsdk.e.d u() {
        // Yields null when the target is gone; otherwise it returns whatever target.w() gives,
        // which may itself be null.
        gb target = c();
        return target == null ? null : target.w();
    }

    // Static accessors used by the handlers
    public static SensorEventListener an(an instance) {
        // The static accessors below let the anonymous handlers reach instance members through an
        // explicit instance, an.this. This one returns the linear-acceleration listener an_3.
        return instance.an_3;
    }

    public static Context b(an instance) {
        // Returns the Context taken from the target, used for sensor registration and vibration.
        return instance.d;
    }

    public static SensorEventListener c(an instance) {
        // Returns the accelerometer listener c.
        return instance.c;
    }

    public static gb d(an instance) {
        // Static form of c(), so it is null once the target is collected.
        return instance.c();
    }

    public static SensorEventListener h(an instance) {
        // Returns the orientation listener h_3.
        return instance.h_3;
    }

    public static com.bytedance.sdk.openadsdk.e.d hc(an instance) {
        // Static form of u(), so it is null when the target is gone or target.w() is null.
        return instance.u();
    }

    public static SensorEventListener u(an instance) {
        // Returns the gyroscope listener u.
        return instance.u;
    }

}
