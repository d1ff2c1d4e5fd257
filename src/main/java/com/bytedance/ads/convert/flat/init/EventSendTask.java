/*
 * Posts one encrypted event payload to a fixed URL on whatever thread runs it, and reports the
 * outcome through the configured lifecycle callback. The payload is encrypted by PayloadEncryptor,
 * written as the request body, and the response is parsed as JSON. A 200 code gives
 * onEventSendSuccess; any other code or any exception gives onEventSendFailure with code 5 and the
 * response log id header when there is one.
 */
package com.bytedance.ads.convert.flat.init;

import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.flat.report.PayloadEncryptor;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import app.download.core.AppCharsets;
import app.download.core.SdkHelper;
import app.download.core.StringHelper;

public final class EventSendTask implements Runnable {
    /**
     * Event name passed to the callbacks, built by EventReporter from its tag and label.
     */
    public final String eventKey;
    public final JSONObject payload;
    public final String logTag;

    public EventSendTask(String eventKey, JSONObject payload, String logTag) {
        this.eventKey = eventKey;
        this.payload = payload;
        this.logTag = logTag;
    }

    @Override
    public final void run() {
        // Any Throwable, including an IOException from the close calls in finally, is rethrown
        // unchecked to the running thread.
        try {
            String failureLogId = "";
            String url = StringHelper.getString("");
            String eventKey = this.eventKey;
            JSONObject payload = this.payload;
            String logTag = this.logTag;
            BDConvert convert = BDConvert.INSTANCE;
            // The start message includes the milliseconds elapsed since the SDK's init time.
            String startMessage = StringHelper.getString("") + (System.currentTimeMillis() - convert.getInitTime())
                    + StringHelper.getString("");
            if (convert.getConfig().getEnableLog()) {
                Log.d(logTag, startMessage);
            }
            InputStream inputStream = null;
            HttpURLConnection connection = null;
            OutputStream outputStream = null;
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                connection = (HttpURLConnection) urlConnection;
                connection.setRequestMethod(StringHelper.getString(""));
                connection.setUseCaches(false);
                // Connecting and reading each give up after 5000 ms and throw, which lands in the
                // failure branch.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.connect();
                outputStream = connection.getOutputStream();
                // The encrypted result is sent as its string form in the default charset.
                String body = PayloadEncryptor.instance.encrypt(payload, logTag).toString();
                byte[] bytes = body.getBytes(AppCharsets.defaultCharset);
                outputStream.write(bytes);
                outputStream.close();
                // HttpURLConnection throws here for error codes of 400 and above, so those reach
                // the catch block rather than the non-200 branch.
                inputStream = connection.getInputStream();
                String response = new String(SdkHelper.readBytes(inputStream), AppCharsets.defaultCharset);
                // A body that is not JSON throws JSONException, which is reported as a failure
                // even when the status was 200.
                JSONObject responseJson = new JSONObject(response);
                inputStream.close();
                int responseCode = connection.getResponseCode();
                String logId = connection.getHeaderField(StringHelper.getString(""));
                if (logId == null) {
                    logId = "";
                }
                String resultMessage = StringHelper.getString("") + responseCode + "\t"
                        + connection.getHeaderField(StringHelper.getString(""));
                if (convert.getConfig().getEnableLog()) {
                    Log.d(logTag, resultMessage);
                }
                // Codes like 204 or 302 reach this branch and are reported as failures, with the
                // response JSON as the exception message.
                if (responseCode != 200) {
                    BDConvertLifecycleCallback lifecycleCallback = convert.getConfig().getLifecycleCallback();
                    if (lifecycleCallback != null) {
                        lifecycleCallback.onEventSendFailure(eventKey, 5, logId, new Exception(responseJson.toString()));
                    }
                } else {
                    BDConvertLifecycleCallback lifecycleCallback = convert.getConfig().getLifecycleCallback();
                    if (lifecycleCallback != null) {
                        lifecycleCallback.onEventSendSuccess(eventKey, logId);
                    }
                }
            } catch (Exception e) {
                // The log id header is read even on failure so callbacks can match the request;
                // errors in that lookup are ignored.
                if (connection != null) {
                    try {
                        String headerField = connection.getHeaderField(StringHelper.getString(""));
                        if (headerField != null) {
                            failureLogId = headerField;
                        }
                    } catch (Exception ignored) {
                    }
                }
                BDConvert convert1 = BDConvert.INSTANCE;
                BDConvertLifecycleCallback lifecycleCallback = convert1.getConfig().getLifecycleCallback();
                if (lifecycleCallback != null) {
                    lifecycleCallback.onEventSendFailure(eventKey, 5, failureLogId, e);
                }
                String failureMessage = StringHelper.getString("") + e.getMessage();
                if (convert1.getConfig().getEnableLog()) {
                    Log.d(logTag, failureMessage);
                }
            } finally {
                // Runs on every path; streams already closed in the try block are closed again
                // here.
                if (connection != null) {
                    connection.disconnect();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     *
     * @param e the throwable to rethrow
     * @param <T> the type it is rethrown as
     * @throws T always
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // The cast is unchecked and erased at runtime, so checked throwables pass through
        // undeclared, and the RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) e;
    }
}
