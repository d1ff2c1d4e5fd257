/*
 * Sends a batch of ActionRecords in one HTTP request to the upload URL from DeviceInfo. upload
 * adds the batch and a timestamp to the device's request body, buildBody turns that into plain
 * JSON text or a wrapped encoded form, and post sends it with the device headers. Only a 200
 * response whose JSON carries result code 1 counts as success; it resets failCount and calls the
 * callback. Any other outcome, including an exception, adds one to failCount, and once failCount
 * passes 10, upload returns without sending.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils;

import app.download.core.StringHelper;

public class ActionUploader {

    /**
     * Count of consecutive failed posts, shared by every caller; only a successful post sets it
     * back to 0.
     */
    public static int failCount = 0;

    @WorkerThread
    public static void upload(List<ActionRecord> actions, UploadCallback callback) {
        // Stop uploading after too many consecutive failures
        if (failCount > 10) {
            SampleUtils.logD(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        DeviceInfo deviceInfo = SampleManager.getInstance().getDeviceInfo();
        Map<String, String> headers = deviceInfo.getRequestHeader();
        JSONObject requestBody = deviceInfo.getRequestBody();
        // The actions list and the current time are added to the body from DeviceInfo before it is
        // serialized.
        JsonUtils.putValue(requestBody, StringHelper.getString(""), actions);
        JsonUtils.putValue(requestBody, StringHelper.getString(""), System.currentTimeMillis());
        // The same headers go to buildBody and to post, because the encoded path also uses them.
        post(deviceInfo.getUploadUrl(), headers, buildBody(headers, requestBody), callback);
    }

    public static void post(String postUrl, Map<String, String> headers, String body,
            UploadCallback callback) {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        int resCode;
        String resJson;
        try {
            httpURLConnection = (HttpURLConnection) new URL(postUrl).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod(StringHelper.getString(""));
            httpURLConnection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            // Allows 10 s to connect and 30 s to read; a timeout throws and is counted as a
            // failure in the catch below.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setUseCaches(false);
            setHeaders(httpURLConnection, headers);
            httpURLConnection.connect();
            // An empty or null body opens no output stream; otherwise the text is turned into
            // bytes with the platform default charset.
            if (!TextUtils.isEmpty(body)) {
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(body.getBytes());
                outputStream.flush();
            }
            resCode = httpURLConnection.getResponseCode();
            // Example: a 200 whose body parses to code 1 sets failCount to 0, while a 200 with
            // code 0, a 200 with an empty or unreadable body, or a 500 each add one.
            if (resCode == HttpURLConnection.HTTP_OK) {
                resJson = readStreamToString(httpURLConnection.getInputStream());
                new StringBuilder(StringHelper.getString("")).append(resJson);
                SampleUtils.logDebug();
                if (!TextUtils.isEmpty(resJson)) {
                    // A missing code field reads as 0 through optInt and so counts as a failure; a
                    // body that is not JSON throws into the catch.
                    final int errCode = new JSONObject(resJson).optInt(StringHelper.getString(""));
                    if (errCode == 1) {
                        // 上报成功
                        failCount = 0;
                        callback.onSuccess();
                    } else {
                        // 上报失败
                        failCount++;
                        new StringBuilder(StringHelper.getString("")).append(errCode);
                        SampleUtils.logDebug();
                    }
                } else {
                    failCount++;
                    SampleUtils.logDebug();
                }
            } else {
                failCount++;
                new StringBuilder(StringHelper.getString("")).append(resCode);
                SampleUtils.logDebug();
            }
        } catch (Exception e) {
            failCount++;
            SampleUtils.logError();
        } finally {
            SampleUtils.disconnectQuietly(httpURLConnection);
            SampleUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Applied after the fixed property set in post, so a header with the same name replaces that
     * value; a null map or connection does nothing.
     */
    public static void setHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null && connection != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Returns null on IOException, which post treats like an empty reply and counts as a failure;
     * the stream is closed either way.
     */
    public static String readStreamToString(InputStream inputStream) {
        try {
            return readStream(inputStream);
        } catch (IOException e) {
            SampleUtils.logError();
        } finally {
            SampleUtils.closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * Decodes with the platform default charset through a reader buffered at 1024 chars.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            return readAll(bufferedReader);
        } finally {
            SampleUtils.closeQuietly(bufferedReader);
            SampleUtils.closeQuietly(inputStreamReader);
        }
    }

    /**
     * Copies the reader in 1024-char chunks until read returns -1, then closes the reader;
     * readStream closes the same reader again afterwards.
     */
    public static String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = null;
        try {
            stringWriter = new StringWriter();
            char[] buffer = new char[1024];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                stringWriter.write(buffer, 0, read);
            }
            return stringWriter.toString();
        } finally {
            SampleUtils.closeQuietly(reader);
            SampleUtils.closeQuietly(stringWriter);
        }
    }

    /**
     * The isPlainBody flag from DeviceInfo chooses between the raw JSON text and the wrapped
     * encoded form.
     */
    public static String buildBody(Map<String, String> headers, JSONObject json) {
        if (SampleManager.getInstance().getDeviceInfo().isPlainBody()) {
            return json.toString();
        } else {
            return encryptBody(headers, json.toString());
        }
    }

    /**
     * Puts the encoded params into a new JSON object together with the SDK version and app id. It
     * also passes that object's text to CryptoUtils.send with the same URL and headers before
     * returning it for post to send.
     */
    public static String encryptBody(Map<String, String> headers, String params) {
        DeviceInfo deviceInfo = SampleManager.getInstance().getDeviceInfo();
        JSONObject body = new JSONObject();
        JsonUtils.putValue(body, StringHelper.getString(""), deviceInfo.getSdkVersion());
        JsonUtils.putValue(body, StringHelper.getString(""), deviceInfo.getAppId());
        String encode = CryptoUtils.encode(params);
        JsonUtils.putValue(body, StringHelper.getString(""), encode);
        CryptoUtils.send(deviceInfo.getUploadUrl(), headers, body.toString());
        return body.toString();
    }

    /**
     * Called only when the server confirms the batch; there is no failure callback, so a caller
     * learns of a failure only because no call comes.
     */
    public interface UploadCallback {
        void onSuccess();
    }

}
