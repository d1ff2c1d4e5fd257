/*
 * A bridge handler that turns a page's JSON params into an a_2 request, passes it to request class
 * b, and relays b's response or error to the page's callback. The callback is stored in aLh on
 * each call and cleared in onDestroy. Both relay paths check aLh for null, so a result that
 * arrives after destroy is dropped.
 */
package com.kwad.sdk.core.webview.d;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.webview.c.c;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.b;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class b_2 implements com.kwad.sdk.core.webview.c.a_2 {

    public c aLh;

    /**
     * A static accessor that returns the stored callback, which is null before the first call and
     * after onDestroy.
     */
    public static c a(b_2 jsRequest) {
        return jsRequest.aLh;
    }

    private void a(a_2 requestData) {
        new b().a(requestData, new b.a_2() {
            @Override // com.kwad.sdk.core.webview.request.b.a_2
            public final void a(@NonNull WebCardGetDataResponse webCardGetDataResponse) {
                if (b_2.this.aLh != null) {
                    b_2.this.aLh.a(webCardGetDataResponse);
                }
            }

            @Override // com.kwad.sdk.core.webview.request.b.a_2
            public final void onError(int code, String msg) {
                if (b_2.this.aLh != null) {
                    b_2.this.aLh.onError(code, msg);
                }
            }
        });
    }

    @Override // com.kwad.sdk.core.webview.c.a_2
    public final void a(String params, @NonNull c jsCallback) {
        // The callback is stored before parsing so that both the error path and the relay use it.
        // A second call replaces it, so a reply to an earlier request goes to the newer callback.
        this.aLh = jsCallback;
        a_2 requestData = new a_2();
        try {
            requestData.parseJson(new JSONObject(params));
            a(requestData);
        } catch (JSONException e) {
            c currentCallback = this.aLh;
            if (currentCallback != null) {
                // Malformed params report code -1 and never reach the request step.
                currentCallback.onError(-1, StringHelper.getString(""));
            }
            com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
        }
    }

    @Override // com.kwad.sdk.core.webview.c.a_2
    @NonNull
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.sdk.core.webview.c.a_2
    public final void onDestroy() {
        this.aLh = null;
    }

    @KsJson
    public static final class a_2 extends com.kwad.sdk.core.response.json.JsonParsable implements com.kwad.sdk.core.JsonModel {
        public String method;
        public String params;
        public String url;
    }
}
