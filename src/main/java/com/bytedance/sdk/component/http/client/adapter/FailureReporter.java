/*
 * Listens for failed calls and failed connection attempts and forwards each one to the
 * ErrorReporter service looked up through AutoService, together with a JSON object holding the
 * request URL. Both callbacks build the same payload and catch every exception, so reporting never
 * throws back into the network code that invoked the listener.
 */
package com.bytedance.sdk.component.http.client.adapter;

import com.bytedance.sdk.component.net.core.Route;
import com.bytedance.sdk.component.net.core.Transaction;
import com.bytedance.sdk.component.report.ErrorReporter;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * error report
 */
public class FailureReporter implements EventListener2 {
    /**
     * Holds only the request URL, stored under one fixed key.
     */
    private JSONObject buildErrorJson(Transaction call) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put(StringHelper.getString(""), getUrl(call));
        return jo;
    }

    private String getUrl(Transaction call) {
        return call.request().url().toString();
    }

    @Override
    public void callFailed(Transaction call, IOException ioe) {
        // Any exception from the lookup, the URL read or the report itself is caught here, and the
        // failure simply goes unreported.
        try {
            ErrorReporter reporter = AutoService.get(ErrorReporter.class);
            JSONObject jo = buildErrorJson(call);
            reporter.report(StringHelper.getString(""), jo, ioe);
        } catch (Exception e) {

        }
    }

    @Override
    public void connectFailed(Transaction call, InetSocketAddress inetSocketAddress, Proxy proxy, Route route, IOException ioe) {
        try {
            ErrorReporter reporter = AutoService.get(ErrorReporter.class);
            JSONObject jo = buildErrorJson(call);
            reporter.report(StringHelper.getString(""), jo, ioe);
        } catch (Exception e) {

        }
    }
}
