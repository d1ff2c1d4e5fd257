/*
 * Carries the result of an asynchronous OkHttp call back to the main thread. Each failure or
 * response is logged first and then passed, through a main-looper Handler, to the ResultCallback7
 * taken from the ServiceHolder. A non-empty body is optionally run through Prefs.decodePayload
 * when the holder is enabled. It is then passed on as text or parsed with Gson into the configured
 * response type. Values of one named response header are also collected and handed to a
 * StringListCallback.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

public class CallbackTask implements Callback {
    public ServiceHolder config;
    public ResultCallback7 callback;
    public Handler handler;
    public Class<?> responseType;
    /**
     * Name compared case-insensitively against each response header; every match is kept, in
     * header order.
     */
    public final String headerName;

    public CallbackTask(ServiceHolder config){
        StringHelper.getString("");
        StringHelper.getString("");
        headerName = StringHelper.getString("");
        this.callback = config.owner;
        this.config = config;
        this.responseType = config.type;
        // Bound to the main looper, so every callback call runs on the UI thread, whatever OkHttp
        // thread delivered the result.
        handler = new Handler(Looper.getMainLooper());
    }

    public final void finish(){
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLog.logChunkedInfo(StringHelper.getString("") + call.request().url()
                + StringHelper.getString("") + e.getMessage()
                + StringHelper.getString("") + System.currentTimeMillis()
                + StringHelper.getString("") + call.request().method());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Network-level failures are reported with code -1, wrapping the original
                // IOException.
                callback.onError(new ErrorCodeException(-1,e));
                finish();
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // Read on the OkHttp thread because string() consumes the body stream; only the resulting
        // text is passed to the main thread.
        final String body = response.body().string();
        AppLog.logChunkedInfo(StringHelper.getString("") + call.request().url()
                + StringHelper.getString("")+ body
                + StringHelper.getString("") + System.currentTimeMillis()
                + StringHelper.getString("") +response.request().method()
                + StringHelper.getString("")+response.code());
        Headers headers = response.headers();
        final ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < headers.size(); i++) {
            if (headers.name(i).equalsIgnoreCase(headerName)) {
                values.add(headers.value(i));
            }
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    throw new NullPointerException();
                }
                if (callback != null) {
                    // An empty or whitespace-only body counts as an error with code -1, not as a
                    // success.
                    if (body == null || body.toString().trim().equals("")) {
                        callback.onError(new ErrorCodeException(-1, ""));
                    } else {
                        String resposeValue = body.toString();
                        if (responseType == null) {
                            // With no response type, the raw or decoded text is itself the result.
                            callback.onSuccess(config.enabled ? Prefs.decodePayload(resposeValue) : resposeValue);
                        } else{
                            Object ret = null;
                            if (config.enabled) {
                                resposeValue = Prefs.decodePayload(resposeValue);
                            }
                            Class cls = responseType;
                            // A Gson parse failure is only printed, and onSuccess is then still
                            // called, with null.
                            try {
                                Gson gson = new Gson();
                                ret = gson.fromJson(resposeValue,cls);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callback.onSuccess(ret);
                        }
                    }
                    finish();
                }
                // Header values are delivered after onSuccess or onError, so they arrive even when
                // the body was empty.
                if (callback instanceof StringListCallback) {
                    ((StringListCallback) callback).onResult(values);
                }
            }
        });
    }
}
