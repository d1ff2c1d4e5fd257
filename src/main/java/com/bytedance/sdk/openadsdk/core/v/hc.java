/*
 * Provides network helpers for ad results and JSON fetches. The first d builds a tr event from an
 * ad and merged extras, passes it to v_2.d().d(...), and reports onResult(false, null, false) on
 * failure or an empty result, or onResult(true, list, false) otherwise. The remaining methods
 * fetch a URL with a request builder from u.d().hc() and parse the body as JSON. They report to
 * one of two interfaces: d receives the code and message on error, and hc_2 receives a no-argument
 * call. The template fetch also passes the raw body to h_2 with the name and version before
 * parsing.
 */
package com.bytedance.sdk.openadsdk.core.v;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.cache.RequestBuilder;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.core.adload.AdResultListener;
import com.bytedance.sdk.openadsdk.core.appenv.mt;
import com.bytedance.sdk.openadsdk.core.he_2;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.settings2.tr;
import com.bytedance.sdk.openadsdk.core.settings2.wl;
import com.bytedance.sdk.openadsdk.core.ugeno.h_2;
import com.bytedance.sdk.openadsdk.core.v_2;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class hc {

    public static void d(dc ad,
                         JSONObject extras,
                         final AdResultListener callback,
                         com.bytedance.sdk.openadsdk.w.b.b.hc slotModel) {
        // Without a callback no result can be reported, so nothing is done.
        if (callback == null) return;
        try {
            // A null ad or an empty xq() is reported at once as a failed result, without any
            // request.
            if (ad == null || TextUtils.isEmpty(ad.xq())) {
                callback.onResult(false, null, false);
                return;
            }

            int statusCode = mt.gb(ad);
            com.bytedance.sdk.openadsdk.w.b.b.hc adSlot = ad.qr();
            // The ad's own slot takes priority; the caller's slotModel is used only when qr()
            // returns null.
            if (adSlot == null) {
                adSlot = slotModel;
            }
            final tr event = new tr();
            event.c = 2;
            if (wl.an(ad) != null) {
                // an is set to 2 only when wl.an(ad) returns non-null; c is always 2.
                event.an = 2;
            }

            // Merge the ad's own extras with the caller's extras; caller values win
            JSONObject adExt = ad.nu();
            JSONObject merged = new JSONObject();
            try {
                Iterator<String> keys = adExt.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    // For example, ad extras {"a":1, "b":2} and caller extras {"b":3} merge to
                    // {"a":1, "b":3}, because the second loop overwrites. A JSONException here is
                    // logged, and the remaining ad keys are skipped.
                    merged.put(k, adExt.opt(k));
                }
            } catch (JSONException e) {
                mq.d(e);
            }
            if (extras != null) {
                Iterator<String> keys = extras.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    merged.put(k, extras.opt(k));
                }
            }
            event.mq = merged;

            v_2.d().d(adSlot, event, statusCode, new he_2.hc() {
                @Override
                public void d(int code, String msg, com.bytedance.sdk.openadsdk.core.sy.hc evt) {
                    // The callback is told first; then the code is recorded on evt and evt is
                    // passed to sy.hc.d.
                    callback.onResult(false, null, false);
                    evt.d(code);
                    com.bytedance.sdk.openadsdk.core.sy.hc.d(evt);
                }

                @Override
                public void d(com.bytedance.sdk.openadsdk.core.sy.d res, com.bytedance.sdk.openadsdk.core.sy.hc evt) {
                    if (res.hc() == null || res.hc().isEmpty()) {
                        callback.onResult(false, null, false);
                        // An empty or null result list is recorded on the event with -3 before it
                        // is passed on.
                        evt.d(-3);
                        com.bytedance.sdk.openadsdk.core.sy.hc.d(evt);
                        return;
                    }
                    // On the success path evt is not passed to sy.hc.d.
                    callback.onResult(true, res.hc(), false);
                }
            });
        } catch (Exception e) {
            // An exception thrown while building or sending the request is logged only, and the
            // callback is not called.
            mq.b(StringHelper.getString(""),
                StringHelper.getString(""), e);
        }
    }

    public static void d(final com.bytedance.sdk.openadsdk.core.ugeno.an.d model,
                         final hc_2 callback) {
        if (model == null) {
            if (callback != null) callback.d();
            return;
        }
        // The model's b() is the URL, d() the name and hc() the version, matching the
        // four-argument parameter order.
        d(model.b(), model.d(), model.hc(), callback);
    }

    public static void d(String url,
                         final d callback) {
        RequestBuilder req = u.d().hc().newRequestBuilder();
        req.setUrl(url);
        req.enqueue(new RequestBuilder.Callback() {
            @Override
            public void onResponse(RequestBuilder call, HttpResponse resp) {
                // A null response reports nothing; an unsuccessful one reports its code and
                // message.
                if (resp == null || !resp.isSuccess()) {
                    if (callback != null && resp != null) {
                        callback.d(resp.getCode(), resp.getMessage());
                    }
                    return;
                }
                String body = resp.getBody();
                try {
                    JSONObject json = new JSONObject(body);
                    if (callback != null) callback.d(json);
                } catch (JSONException e) {
                    // A body that is not valid JSON is logged only, and the callback receives
                    // neither call.
                    mq.d(e);
                }
            }

            @Override
            public void onFailure(RequestBuilder call, IOException e) {
                if (callback != null) {
                    // An I/O failure is reported with code 601 and the exception's message.
                    callback.d(601, e.getMessage());
                }
            }
        });
    }

    public static void d(String url,
                         final String name,
                         final String version,
                         final hc_2 callback) {
        // An empty URL fails at once through the no-argument call, and no request is sent.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) callback.d();
            return;
        }
        RequestBuilder req = u.d().hc().newRequestBuilder();
        req.setUrl(url);
        req.enqueue(new RequestBuilder.Callback() {
            @Override
            public void onResponse(RequestBuilder call, HttpResponse resp) {
                // A null response leaves the callback uncalled.
                if (resp == null) return;
                if (resp.isSuccess()) {
                    String body = resp.getBody();
                    // The raw body is stored before parsing, so it is kept even when it is not
                    // valid JSON.
                    h_2.d().d(name, version, body);
                    if (callback != null) {
                        try {
                            JSONObject json = new JSONObject(body);
                            callback.d(json);
                        } catch (JSONException e) {
                            mq.d(e);
                            // A parse failure is logged, and the callback then receives the
                            // no-argument failure call.
                            callback.d();
                        }
                    }
                } else if (callback != null) {
                    callback.d();
                }
            }

            @Override
            public void onFailure(RequestBuilder call, IOException e) {
                if (callback != null) callback.d();
            }
        });
    }

    /**
     * Callers receive either the parsed JSON or a failure call with no details.
     */
    public interface hc_2 {
        void d(JSONObject json);
        void d();
    }

    /**
     * Callers receive either the parsed JSON or an error code with its message.
     */
    public interface d {
        void d(JSONObject json);
        void d(int code, String msg);
    }
}
