// Stand-in for the ad SDK's bundled HTTP engine call: runs an OkHttp call and gives its response with the body read.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Transaction {
    public final Call call;
    public final RequestHeaders request;

    Transaction(Call call, RequestHeaders request) {
        this.call = call;
        this.request = request;
    }

    public RequestHeaders request() {
        return request;
    }

    public HttpResponse execute() throws IOException {
        Response response = call.execute();
        try {
            HttpResponse result = new HttpResponse();
            result.code = response.code();
            result.message = response.message();
            ResponseBody body = response.body();
            if (body != null) {
                result.body = body.bytes();
                result.contentType = body.contentType() == null ? null : body.contentType().toString();
            }
            String[] namesAndValues = new String[response.headers().size() * 2];
            for (int i = 0; i < response.headers().size(); i++) {
                namesAndValues[2 * i] = response.headers().name(i);
                namesAndValues[2 * i + 1] = response.headers().value(i);
            }
            result.headers.namesAndValues = namesAndValues;
            result.sentRequestAtMillis = response.sentRequestAtMillis();
            result.receivedResponseAtMillis = response.receivedResponseAtMillis();
            return result;
        } finally {
            response.close();
        }
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
