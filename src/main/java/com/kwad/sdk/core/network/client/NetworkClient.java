/*
 * Sends blocking HTTP requests through one shared OkHttp client and turns each outcome into an
 * HttpResult. The client is built once during class initialization with short timeouts and
 * DnsResolver, and getClient hands out either it or a debug copy. The GET and POST methods build a
 * request, add default identity headers and then caller headers, execute synchronously and read
 * the body with readResponseBody. Their failures go to handleError, which fills the result instead
 * of throwing. downloadUrlToStream instead streams the body through writeResponseToStream and lets
 * failures propagate.
 */
package com.kwad.sdk.core.network.client;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.debug.FrameworkDebugConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionConfigurer;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class NetworkClient {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE; handleError parses capture group 1 of the first match as
     * an integer status code, so the pattern must keep that group.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile(StringHelper.getString(""), 2);
    /**
     * Charset name that readResponseBody uses to decode text bodies; it is static and mutable, so
     * changing it affects every later read.
     */
    public static String charset = StringHelper.getString("");
    /**
     * Created by getClient the first time debug mode asks for a client, then reused.
     */
    public static OkHttpClient debugClient = null;
    /**
     * Set during class loading: buildClient sees client still null here and builds it; later calls
     * just return this instance.
     */
    public static OkHttpClient client = buildClient();

    public static OkHttpClient getClient() {
        // In debug mode a separate client derived from the shared one is used
        if (FrameworkDebugConfig.isDebug) {
            if (debugClient == null) {
                // newBuilder copies the shared client's settings, including timeouts and
                // DnsResolver, and nothing is changed before build, so the debug client has the
                // same configuration.
                debugClient = client.newBuilder().build();
            }
            return debugClient;
        }

        return client;
    }

    public static OkHttpClient buildClient() {
        if (client == null) {
            // Connect timeout 3 s, read timeout 6 s; connection specs list modern TLS, then
            // compatible TLS, then cleartext, so plain http URLs stay allowed.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(3000L, TimeUnit.MILLISECONDS)
                    .readTimeout(6000L, TimeUnit.MILLISECONDS)
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS,
                            ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            // If installing DnsResolver throws, the error is logged and the client is built with
            // OkHttp's default DNS instead of failing class initialization.
            try {
                builder.dns(new DnsResolver());
            } catch (Throwable throwable) {
                Logger2.printStackTrace(throwable);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * GET with default headers and the body read; errors come back inside the returned HttpResult
     * rather than as exceptions.
     */
    public static HttpResult doGet(String url, @Nullable Map<String, String> headers) {
        return executeRequest(url, headers, true, true);
    }

    /**
     * Form POST: default headers first, then caller headers that replace same-named ones. When
     * body is null or empty no body is attached, and OkHttp's builder then keeps its default GET
     * method.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, Map<String, String> body) {
        HttpResult result = new HttpResult();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addDefaultHeaders(builder);
            addHeaders(builder, headers);
            setFormBody(builder, body);

            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            // Both fields get the HTTP status. If reading the body then throws, handleError keeps
            // this httpCode (it is no longer -1) and only replaces code.
            result.httpCode = result.code = response.code();
            result.body = readResponseBody(response);
        } catch (Exception e) {
            handleError(result, e);
        }
        return result;
    }

    /**
     * JSON POST; the object is serialized with toString under a media type from StringHelper. A
     * null body throws inside setJsonBody and is reported through handleError.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, JSONObject body) {
        HttpResult result = new HttpResult();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addDefaultHeaders(builder);
            addHeaders(builder, headers);
            setJsonBody(builder, body);

            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            result.httpCode = result.code = response.code();
            result.body = readResponseBody(response);
        } catch (Exception e) {
            handleError(result, e);
        }
        return result;
    }

    /**
     * Multipart form POST whose parts the caller's AdHttpBodyBuilder adds through the adapter
     * below. Unlike the other POSTs, no default headers are added, only the given ones.
     */
    public static HttpResult doPost(String url, Map<String, String> headers, AdHttpBodyBuilder bodySupplier) {
        HttpResult result = new HttpResult();
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (bodySupplier != null) {
                bodySupplier.buildFormData(new AdHttpFormDataBuilder() {

                    @Override
                    public final void addFormDataPart(String formFieldName, String value) {
                        multipartBuilder.addFormDataPart(formFieldName, value);
                    }

                    @Override
                    public final void addFormDataPart(String name, String data, String contentType, byte[] rawContent) {
                        // MediaType.parse gives null for an unparsable contentType, and the part
                        // is then created without a content type.
                        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), rawContent);
                        multipartBuilder.addFormDataPart(name, data, requestBody);
                    }
                });
            }

            // With a null bodySupplier or no parts added, MultipartBody.Builder.build throws
            // IllegalStateException, which ends in handleError.
            RequestBody requestBody = multipartBuilder.build();
            Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody);
            addHeaders(requestBuilder, headers);
            Response response = getClient().newCall(requestBuilder.build()).execute();
            result.httpCode = result.code = response.code();
            result.body = readResponseBody(response);
        } catch (Exception e) {
            handleError(result, e);
        }
        return result;
    }

    /**
     * Streams a GET response into fd through writeResponseToStream and returns true on status 200.
     * Call exceptions propagate, and any other status throws FileNotFoundException carrying the
     * url.
     */
    public static boolean downloadUrlToStream(String url, OutputStream fd, long maxSize, boolean isChunk, @Nullable AdHttpResponseListener responseListener) throws IOException {
        HttpResult result = new HttpResult();
        Request.Builder builder = new Request.Builder().url(url);

        Map<String, String> newHeaders = new HashMap<>();
        newHeaders.put(StringHelper.getString(""), StringHelper.getString(""));
        // isChunk chooses which one of two header entries is sent; the entries put before and
        // after it are always sent.
        if (isChunk) {
            newHeaders.put(StringHelper.getString(""), StringHelper.getString(""));
        } else {
            newHeaders.put(StringHelper.getString(""), StringHelper.getString(""));
        }
        newHeaders.put(StringHelper.getString(""), StringHelper.getString(""));
        addDefaultHeaders(builder);
        // Added after the defaults, so an entry here with a default header's name replaces it.
        addHeaders(builder, newHeaders);
        Request request = builder.build();
        Response response = getClient().newCall(request).execute();
        result.httpCode = result.code = response.code();
        if (response.code() == 200) {
            writeResponseToStream(response, fd, maxSize, responseListener);
            return true;
        }

        throw new FileNotFoundException(url);
    }

    /**
     * Common GET path: readBody false leaves the body unread and stores an empty string, and
     * needDefaultHeaders false sends only the caller headers.
     */
    public static HttpResult executeRequest(String url, @Nullable Map<String, String> headers, boolean readBody, boolean needDefaultHeaders) {
        HttpResult result = new HttpResult();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (needDefaultHeaders) {
                addDefaultHeaders(builder);
            }
            addHeaders(builder, headers);

            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            result.httpCode = result.code = response.code();
            result.body = readBody ? readResponseBody(response) : "";
        } catch (Exception e) {
            handleError(result, e);
        }
        return result;
    }

    /**
     * Fills result from a failed call: the exception is kept, code becomes TIMEOUT for
     * SocketTimeoutException and NETWORK_ERROR otherwise, and body holds the matching message,
     * with the stack trace appended for network errors.
     */
    public static void handleError(@NonNull HttpResult result, Exception e) {
        result.exception = e;
        // Try to recover the HTTP status code from the exception message
        if (result.httpCode == -1 && e instanceof IOException) {
            String message = e.getMessage();
            if (message != null) {
                Matcher matcher = CODE_PATTERN.matcher(message);
                if (matcher.find()) {
                    try {
                        // A captured group that is not a valid int, for example one too large, is
                        // ignored and httpCode stays -1.
                        result.httpCode = Integer.parseInt(matcher.group(1));
                    } catch (Exception e2) {
                    }
                }
            }
        }
        String msg;
        if (e instanceof SocketTimeoutException) {
            result.code = ErrorCode.TIMEOUT.errorCode;
            msg = ErrorCode.TIMEOUT.msg;
        } else {
            result.code = ErrorCode.NETWORK_ERROR.errorCode;
            msg = ErrorCode.NETWORK_ERROR.msg + StringHelper.getString("") + ThrowableUtils.getStackTraceString(e);
        }
        result.body = msg;
        if (FrameworkDebugConfig.isDebug) {
            Logger2.printStackTraceOnly(e);
        }
    }

    /**
     * Adds three identity headers with values from ConnectionConfigurer; addHeader appends rather
     * than replaces, so overriding them relies on addHeaders removing first.
     */
    public static void addDefaultHeaders(Request.Builder builder) {
        builder.addHeader(StringHelper.getString(""), ConnectionConfigurer.getUserAgent());
        builder.addHeader(StringHelper.getString(""), ConnectionConfigurer.getClientHeader());
        builder.addHeader(StringHelper.getString(""), ConnectionConfigurer.getDeviceHeader());
    }

    public static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
        if (builder != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry != null) {
                    try {
                        // Removing first makes a map entry replace a header of the same name, such
                        // as a default one, instead of sending both. An entry that OkHttp rejects,
                        // such as one with a null value, is skipped silently.
                        builder.removeHeader(entry.getKey());
                        builder.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public static void setJsonBody(Request.Builder builder, JSONObject body) {
        builder.post(RequestBody.create(MediaType.parse(StringHelper.getString("")), body.toString()));
    }

    /**
     * Values are URL-encoded here and added with addEncoded so OkHttp does not encode them again;
     * keys go in as given. Entries that throw are skipped, but a non-empty map still yields a POST
     * body even if every entry failed.
     */
    public static void setFormBody(Request.Builder builder, Map<String, String> params) {
        FormBody formBody = null;
        if (params != null && !params.isEmpty()) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    try {
                        bodyBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception e) {
                    }
                }
            }
            formBody = bodyBuilder.build();
        }
        if (builder != null && formBody != null) {
            builder.post(formBody);
        }
    }

    /**
     * Handles the body according to maxSize. A positive value counts bytes without writing and
     * stops once the count exceeds maxSize. A negative value writes everything to fd, if non-null,
     * until the end or until the listener's progress callback returns true. Zero reads nothing. It
     * returns true whenever it finishes; I/O errors propagate after the streams are closed.
     */
    public static boolean writeResponseToStream(Response response, OutputStream fd, long maxSize, AdHttpResponseListener responseListener) throws IOException {
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        InputStream gZIPInputStream = null;
        InputStream is = null;
        try {
            AdHttpResponseHelper.notifyResponseStart(responseListener);
            is = response.body().byteStream();
            // If any value of this header equals the fixed string ignoring case, the body is read
            // through a GZIPInputStream; otherwise raw bytes are used.
            List<String> contentEncodings = response.headers(StringHelper.getString(""));
            // -1 when the length header is missing or not a number; the listener receives it as
            // the total.
            long contentLength = getContentLength(response);
            if (contentEncodings != null) {
                Iterator<String> it = contentEncodings.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (StringHelper.getString("").equalsIgnoreCase(it.next())) {
                        gZIPInputStream = new GZIPInputStream(is);
                        break;
                    }
                }
            }
            in = new BufferedInputStream(gZIPInputStream != null ? gZIPInputStream : is);
            byte[] buf = new byte[1024];
            long sumBytes = 0;
            if (maxSize > 0) {
                // Only read (without writing) until more than maxSize bytes were received
                while (true) {
                    int bytes = in.read(buf);
                    if (bytes == -1) {
                        break;
                    }
                    sumBytes += bytes;
                    AdHttpResponseHelper.notifyResponseProgress(responseListener, sumBytes, contentLength);
                    // For example, maxSize 2048 with full 1024-byte reads stops after the third
                    // read at 3072 bytes, while a body of 2048 bytes or less is read to its end.
                    if (sumBytes > maxSize) {
                        break;
                    }
                }
            } else if (maxSize < 0) {
                if (fd != null) {
                    out = new BufferedOutputStream(fd);
                }
                while (true) {
                    int bytes2 = in.read(buf);
                    if (bytes2 == -1) {
                        break;
                    }
                    if (out != null) {
                        out.write(buf, 0, bytes2);
                    }
                    sumBytes += (long) bytes2;
                    // A true return from the listener ends the copy early; bytes already written
                    // are still flushed below.
                    if (AdHttpResponseHelper.notifyResponseProgress(responseListener, sumBytes, contentLength)) {
                        break;
                    }
                }
                if (out != null) {
                    out.flush();
                }
            }
        } finally {
            // Every stream is closed even after an exception, from the outermost wrapper down to
            // the raw body stream.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(gZIPInputStream);
            IoUtils.closeQuietly(is);
        }
        return true;
    }

    /**
     * Reads the whole body as text in charset, going through GZIP when the encoding header
     * matches. readLine drops line terminators, so a body with lines "a" and "b" comes back as
     * "ab". The streams are closed on both success and failure, and any error is rethrown to the
     * caller's handleError.
     */
    public static String readResponseBody(Response response) throws IOException {
        String result;
        InputStream is = null;
        InputStream gZIPInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder output = new StringBuilder();
        try {
            is = response.body().byteStream();
            List<String> contentEncodings = response.headers(StringHelper.getString(""));
            boolean isGZip = false;
            if (contentEncodings != null) {
                Iterator<String> iterator = contentEncodings.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else if (StringHelper.getString("").equalsIgnoreCase(iterator.next())) {
                        isGZip = true;
                        break;
                    }
                }
            }
            if (isGZip) {
                gZIPInputStream = new GZIPInputStream(is);
            }
            inputStreamReader = new InputStreamReader(gZIPInputStream != null ? gZIPInputStream : is, charset);
            bufferedReader = new BufferedReader(inputStreamReader, 8);
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                output.append(line);
            }
            result = output.toString();
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(gZIPInputStream);
            IoUtils.closeQuietly(is);
            return result;
        } catch (Throwable throwable) {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(gZIPInputStream);
            IoUtils.closeQuietly(is);
            throw throwable;
        }
    }

    /**
     * Returns the parsed length header, or -1 when it is missing (parseLong of null throws) or not
     * a number.
     */
    public static long getContentLength(Response response) {
        try {
            return Long.parseLong(response.header(StringHelper.getString("")));
        } catch (Throwable e) {
            return -1L;
        }
    }

    /**
     * URL-encodes text with a charset name from StringHelper. Null or empty text, and an
     * unsupported charset, give an empty string.
     */
    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return URLEncoder.encode(text, StringHelper.getString(""));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return "";
        }
    }
}
