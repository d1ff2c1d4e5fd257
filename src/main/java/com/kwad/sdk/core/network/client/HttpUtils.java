/*
 * Blocking HttpURLConnection helpers for POST, GET and streamed downloads. Each request opens a
 * connection, passes it through ConnectionWrapper, sets method and headers, may run
 * ConnectionConfigurer, and disconnects in a finally block. postRequest and getRequest catch every
 * Exception and route it through fillError, which stores the error in the returned HttpResult
 * instead of throwing. doGet and the two doPost overloads build the body and flags before
 * delegating. downloadUrlToStream instead lets IOExceptions reach its caller and reports progress
 * through AdHttpResponseListener.
 */
package com.kwad.sdk.core.network.client;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.download.core.StringHelper;

import com.kwad.framework.debug.FrameworkDebugConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionConfigurer;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpUtils {

    /**
     * Writes a body only when data is non-empty, encoded with the platform default charset by
     * getBytes. Only a 200 response reads the body; other codes store just the code in code and
     * statusCode. Connect and read timeouts are both 5000 ms.
     */
    public static HttpResult postRequest(String url, Map<String, String> headers, String data, boolean isJsonType) {
        HttpResult result = new HttpResult();
        // Declared outside the try so the finally block can release whatever was opened.
        HttpURLConnection connection = null;
        OutputStream outputStream = null;

        try {
            URL requestUrl = new URL(url);
            connection = (HttpURLConnection)requestUrl.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);
            connection.setDoInput(true);
            connection.setDoOutput(true);

            connection.setRequestMethod(StringHelper.getString(""));

            if (isJsonType) {
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            } else {
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            }
            // Runs after the content type is set and before the caller's headers, so a caller
            // header with the same name replaces a value set earlier.
            ConnectionConfigurer.configure(connection);
            applyHeaders(connection, headers);

            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            connection.setUseCaches(false);
            // connect precedes getOutputStream; setDoOutput(true) above is what allows writing the
            // body.
            connection.connect();

            if (!TextUtils.isEmpty(data)) {
                outputStream = connection.getOutputStream();
                outputStream.write(data.getBytes());
                outputStream.flush();
            }

            int code = connection.getResponseCode();
            result.code = code;
            result.statusCode = code;
            if (code == HttpURLConnection.HTTP_OK) {
                result.body = readStream(connection.getInputStream());
            }
        } catch (Exception e) {
            fillError(result, e);
        } finally {
            // Both cleanup helpers are quiet, so errors while disconnecting or closing are not
            // reported.
            IoUtils.disconnectQuietly(connection);
            IoUtils.closeQuietly(outputStream);
        }
        return result;
    }

    /**
     * readBody false skips reading and leaves body as "", and configureConnection decides whether
     * ConnectionConfigurer runs. Unlike postRequest, caller headers are applied first, so the
     * fixed request property set afterwards replaces one of the same name, and no timeouts are
     * set. The body is read for any status, so a status of 400 or above makes getInputStream throw
     * and the result passes through fillError.
     */
    public static HttpResult getRequest(String urlString, Map<String, String> headers, boolean readBody, boolean configureConnection) {
        HttpResult httpResult = new HttpResult();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlString);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            applyHeaders(httpURLConnection, headers);
            httpURLConnection.setRequestMethod(StringHelper.getString(""));
            httpURLConnection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            if (configureConnection) {
                ConnectionConfigurer.configure(httpURLConnection);
            }
            int responseCode = httpURLConnection.getResponseCode();
            httpResult.code = responseCode;
            httpResult.statusCode = responseCode;
            StringBuilder sb = new StringBuilder();
            if (readBody) {
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(new String(buffer, 0, read));
                }
            }
            httpResult.body = sb.toString();
        } catch (Exception e) {
            fillError(httpResult, e);
        } finally {
            IoUtils.disconnectQuietly(httpURLConnection);
            IoUtils.closeQuietly(inputStream);
        }
        return httpResult;
    }

    /**
     * Closes the stream in every case. An IOException is logged and yields null, so a 200 POST can
     * still end with a null body.
     */
    public static String readStream(InputStream inputStream) {
        try {
            return StreamUtils.readToString(inputStream);
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Keeps the HTTP status in statusCode, using -1 when code is still 0 because no response
     * arrived, then overwrites code with an ErrorCode value. A SocketTimeoutException gets only
     * the timeout message. Any other exception gets the unknown-error message, a separator and
     * ThrowableUtils' description. Because the message lands in body, callers must check code
     * before reading body as a response; e.g. a timeout before any response leaves statusCode -1
     * and code SOCKET_TIMEOUT's errorCode.
     */
    public static void fillError(@NonNull HttpResult result, Exception e) {
        String msg;
        int statusCode = result.code;
        if (statusCode == 0) {
            statusCode = -1;
        }
        result.statusCode = statusCode;
        result.exception = e;
        if (e instanceof SocketTimeoutException) {
            ErrorCode error = ErrorCode.SOCKET_TIMEOUT;
            result.code = error.errorCode;
            msg = error.msg;
        } else {
            ErrorCode error = ErrorCode.UNKNOWN;
            result.code = error.errorCode;
            String errMsg = error.msg;
            msg = errMsg + StringHelper.getString("") + ThrowableUtils.describe(e);
        }
        result.body = msg;
        if (FrameworkDebugConfig.isDebug) {
            Logger2.printStackTraceOnly(e);
        }
    }

    /**
     * A null map or connection is ignored. It must run before the connection is connected, since
     * setRequestProperty is rejected afterwards.
     */
    public static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> map) {
        if (map == null || httpURLConnection == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Lowercases each header name, compares it with a StringHelper key, and returns the first
     * value that parses as a long. The null key of the status line is skipped, unparsable values
     * are passed over, and -1 means no usable header. Calling getHeaderFields sends the request if
     * it has not been sent yet.
     */
    public static long getContentLength(HttpURLConnection connection) {
        String key = StringHelper.getString("");
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            String field = entry.getKey();
            if (field != null) {
                if (key.equals(field.toLowerCase())) {
                    try {
                        return Long.parseLong(entry.getValue().get(0));
                    } catch (Throwable th) {
                        // malformed value, keep looking
                    }
                }
            }
        }
        return -1;
    }

    /**
     *
     * @param url     URL
     * @param headers   Hreader
     * @return  {@link HttpResult}
     */
    public static HttpResult doGet(String url, Map<String, String> headers) {
        return getRequest(url, headers, true, true);
    }

    /**
     * Each pair becomes key, separator, URL-encoded value, separator, and the last character is
     * then dropped to remove the trailing separator. A null map sends no body, and an empty map
     * gives "", which postRequest also skips. Null or empty values encode to "".
     */
    public static HttpResult doPost(String url, Map<String, String> headers, Map<String, String> data) {
        String postData = null;
        if (data != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                String encodedValue = encode(entry.getValue());
                stringBuilder.append(entry.getKey()).append(StringHelper.getString("")).append(encodedValue).append(StringHelper.getString(""));
            }
            postData = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        }
        return postRequest(url, headers, postData, false);
    }

    public static HttpResult doPost(String url, Map<String, String> headers, JSONObject params) {
        // A null JSONObject posts no body; otherwise its JSON text is sent with the JSON
        // content-type flag.
        return postRequest(url, headers, params != null ? params.toString() :null , true);
    }

    /**
     * 下载url内容写入到outputStream中
     * @param url 下载地址
     * @param outputStream 要输出内容的OutputStream
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long limit,
                                              boolean useGzip, AdHttpResponseListener listener) throws IOException {

        // Returns true when reading ends normally and has no catch, so connection and read errors
        // propagate after cleanup. With limit > 0 it counts bytes until just past limit without
        // writing to outputStream. With limit < 0 it copies the body until end of stream or until
        // the listener asks to stop. With limit 0 it opens the stream and reads nothing.
        // notifyResponseEnd runs only on the normal path.
        HttpURLConnection connection = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            URL requestUrl = new URL(url);
            connection = (HttpURLConnection) requestUrl.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);
            AdHttpResponseHelper.notifyResponseStart(listener);

            connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            // Longer than postRequest's timeouts: 10000 ms to connect and 120000 ms per read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(2 * 60000);

            connection.setUseCaches(false);
            connection.setDoInput(true);
            if (useGzip) {
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            } else {
                connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));
            }
            connection.setRequestProperty(StringHelper.getString(""), StringHelper.getString(""));

            ConnectionConfigurer.configure(connection);

            // May be -1 when no usable header exists; that value is passed to every progress
            // notification as the total.
            long contentLength = getContentLength(connection);
            bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            long received = 0;
            boolean isNotify;
            byte[] buffer = new byte[1024];
            int length;

            if (limit > 0) {
                while (true) {
                    //下载到limit
                    length = bufferedInputStream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    received += length;
                    //通知下载进度
                    AdHttpResponseHelper.notifyResponseProgress(listener, received, contentLength);

                    // Checked after counting, so the loop stops on the first read that pushes
                    // received past limit; e.g. limit 1500 with full 1024-byte reads stops at
                    // 2048.
                    if (received > limit) {
                        break;
                    }
                }

            } else if (limit < 0) {
                //全部下载
                if (outputStream != null) {
                    // Without an output stream the body is still drained and progress is still
                    // reported.
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    length = bufferedInputStream.read(buffer);
                    if (length == -1) {
                        if (bufferedOutputStream != null) {
                            bufferedOutputStream.flush();
                        }
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, length);
                    }
                    received += length;
                    isNotify = AdHttpResponseHelper.notifyResponseProgress(listener, received, contentLength);
                    // the listener asks to stop the download
                    if (isNotify) {
                        if (bufferedOutputStream != null) {
                            bufferedOutputStream.flush();
                        }
                        break;
                    }
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(listener);
            return true;
        } finally {
            // Closing the BufferedOutputStream also closes the caller's outputStream, which only
            // happens on the limit < 0 path with a non-null stream.
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(bufferedInputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Null or empty input yields "", and an unsupported charset is logged and also yields "".
     */
    public static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, StringHelper.getString(""));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return "";
        }
    }

}
