/*
 * Uploads batches of report records to the report URL and turns the reply into a LoadResult.
 * request builds a gzip-compressed JSON body, then either encrypts it with ArmorCrypto or runs it
 * through ByteEncoder, and sends it with headers that match that choice. If no body bytes come
 * out, it falls back to a RequestEncoder-encoded JSON body sent by sendRequest. Both send methods
 * judge success from the JSON response body, and they mark an HTTP 200 whose body is not a success
 * as rejected by the server. Each upload, including one that throws, is recorded through
 * CacheStats with a tag from nextRequestTag, and diagnostic events go through reportLog.
 */
package com.bytedance.msdk.request.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.msdk.common.ByteEncoder;
import com.bytedance.msdk.common.CacheStats;
import com.bytedance.msdk.common.ReportEnv;
import com.bytedance.msdk.common.RequestEncoder;
import com.bytedance.msdk.common.ThreadRunner;
import com.bytedance.msdk.config.HttpClientHolder;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.core.MsdkCore;
import com.bytedance.msdk.core.ServerConfig;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.report.LoadResult;
import com.bytedance.msdk.report.ReportRecord;
import com.bytedance.msdk.sdkinfo.GromoreInfo;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.net.request.RequestBuilder;
import com.bytedance.sdk.component.panglearmor.ArmorCrypto;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 日志上报客户端
 */
public class AdRequestClient implements Fetcher<ReportRecord> {

    /**
     * Static flags shared by every instance. nextRequestTag reads and clears them, so the very
     * first upload of the process gets its own tag, and so does the next upload after
     * firstOfSession becomes true.
     */
    public static volatile boolean firstOfSession = false;
    public static volatile boolean firstRequest = true;
    /**
     * Counts exceptions thrown while a batch is built or sent; only the first 20 are forwarded to
     * reportLog, and later ones are still logged locally.
     */
    public int errorCount = 0;
    /**
     * Counts response bodies that could not be parsed as JSON, across both send methods, with the
     * same limit of 20 reported events.
     */
    public int errorLogCount = 0;

    /**
     * 发起请求
     * @param records 日志
     */
    @Override
    public LoadResult request(List<ReportRecord> records) {
        // Elapsed time comes from the monotonic clock, so the recorded duration is unaffected by
        // wall-clock changes.
        long startTime = SystemClock.elapsedRealtime();
        // A null list returns null. An empty list skips the try body and also returns null,
        // without sending or recording anything.
        if (records != null) {
            boolean highFrequency = true;
            try {
                if (!records.isEmpty()) {
                    StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                    sb.append(records.size());
                    Logger2.logInfo(StringHelper.getString(""), sb.toString());
                    // This one flag decides both how buildBody transforms the gzip bytes and which
                    // headers sendRequestWithFlag attaches, so the two agree.
                    boolean encrypted = isEncryptEnabled();
                    byte[] body = buildBody(records, encrypted);
                    LoadResult result;
                    // A null or empty body switches to the RequestEncoder JSON path; if
                    // encodeRequest also fails, sendRequest is handed null.
                    if (body == null || body.length <= 0) {
                        result = sendRequest(ServerConfig.getReportUrl(), encodeRequest(records));
                    } else {
                        result = sendRequestWithFlag(ServerConfig.getReportUrl(), body, encrypted);
                    }
                    // A batch smaller than the configured batch size counts as low frequency. For
                    // example, with a batch size of 50, a batch of 12 records clears
                    // highFrequency, while a batch of 50 or more keeps it.
                    if (records.size() < AdManager.getInstance().getBatchSize()) {
                        highFrequency = false;
                    }
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    // The detail string joins the result count and label. Computing the tag here
                    // consumes a session flag on every recorded upload.
                    CacheStats.recordUpload(
                            result.success,
                            records.size(),
                            nextRequestTag(highFrequency),
                            elapsed,
                            result.count + StringHelper.getString("") + result.label);
                    return result;
                }
            } catch (Throwable e) {
                // The check uses the count before this failure, so failures 1 through 20 are
                // reported and the 21st onward are not.
                int previousErrors = this.errorCount;
                this.errorCount = previousErrors + 1;
                if (previousErrors < 20) {
                    StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                    sb.append(e.toString());
                    reportLog(StringHelper.getString(""), sb.toString());
                }
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
                LogUtils.logException(e);
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                // A thrown failure is still recorded, as an unsuccessful upload of zero records,
                // so the statistics include it.
                CacheStats.recordUpload(false, 0, nextRequestTag(highFrequency), elapsed, StringHelper.getString("") + e);
                // 509 is the code this class returns for a local exception; rejectedByServer is
                // false because no server reply was judged.
                return new LoadResult(false, 509, StringHelper.getString(""), false);
            }
        }
        return null;
    }

    /**
     * 是否启用加密
     */
    @Override
    public boolean isEncryptEnabled() {
        // Encryption needs both that the manager has not disabled it and that ArmorCrypto is
        // available; if either check fails, the body is sent without encryption.
        return !AdManager.getInstance().isEncryptDisabled() && ArmorCrypto.isAvailable();
    }

    /**
     * 将日志编码为请求数据
     * @param payloads 日志数组
     */
    private byte[] encodeRequest(List<ReportRecord> payloads) {
        // Any failure, including one inside RequestEncoder, is reported and returned as null
        // rather than thrown.
        try {
            JSONObject request = buildRequestJson(payloads);
            return toBytes(RequestEncoder.encode(request).toString());
        } catch (Throwable e) {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(e.toString());
            reportLog(StringHelper.getString(""), sb.toString());
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * 构造request参数
     * @param payloads payloads 日志数组
     * @return request
     */
    private JSONObject buildRequestJson(List<ReportRecord> payloads) {
        // Fields are put in order. A JSONException stops at the failing put, and the partly built
        // object is still returned, so callers never receive null.
        JSONObject request = new JSONObject();
        try {
            request.put(StringHelper.getString(""), ThreadRunner.getReportHeader());
            request.put(StringHelper.getString(""), ThreadRunner.getReportExtra());
            request.put(StringHelper.getString(""), ReportEnv.getInfo());
            JSONArray logs = new JSONArray();
            // Each record adds its payload object as one array element, in list order.
            for (ReportRecord payload : payloads) {
                logs.put(payload.payload);
            }
            request.put(StringHelper.getString(""), logs);
            request.put(StringHelper.getString(""), StringHelper.getString(""));
            // The timestamp is wall-clock milliseconds taken when the JSON is built, not when it
            // is sent.
            request.put(StringHelper.getString(""), System.currentTimeMillis());
        } catch (JSONException ex) {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(ex.toString());
            reportLog(StringHelper.getString(""), sb.toString());
            LogUtils.logException(ex);
        }
        return request;
    }

    /**
     * 发送request
     * @param endpoint 接口
     * @param requestBytes 上报参数
     */
    private LoadResult sendRequest(String endpoint, byte[] requestBytes) {
        RequestBuilder client = HttpClientHolder.getInstance().getClient().newRequest();
        client.setUrl(endpoint);
        String token = MsdkCore.getInstance().getToken();
        // The token header and its companion header are added only when a token exists.
        if (!TextUtils.isEmpty(token)) {
            client.addHeader(StringHelper.getString(""), token);
            client.addHeader(StringHelper.getString(""), StringHelper.getString(""));
        }
        client.addHeader(StringHelper.getString(""), GromoreInfo.sdkVersion);
        client.addHeader(StringHelper.getString(""), StringHelper.getString(""));
        client.setBody(StringHelper.getString(""), requestBytes);
        HttpResponse response = client.execute();
        boolean success = false;
        if (response != null) {
            try {
                // Success needs a body that parses as JSON and passes isSuccess; the HTTP code
                // alone is not enough.
                if (isSuccess(new JSONObject(response.getBody()))) {
                    success = true;
                }
            } catch (JSONException e) {
                int previousErrors = this.errorLogCount;
                this.errorLogCount = previousErrors + 1;
                if (previousErrors < 20) {
                    StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                    sb.append(e);
                    reportLog(StringHelper.getString(""), sb.toString());
                }
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + e.toString());
                LogUtils.logException(e);
            }
        }
        String message = StringHelper.getString("");
        // With no response the code becomes 0.
        int code = response != null ? response.getCode() : 0;
        boolean rejectedByServer = true;
        // A success keeps the server message, with rejectedByServer false. A non-200 code gives
        // the message with the body appended, also with rejectedByServer false. Only a 200 whose
        // body is not a success leaves rejectedByServer true, with a fixed message. For example, a
        // 200 whose body code is 40000 yields (false, 200, fixed message, true), and a 503 yields
        // (false, 503, message plus body, false). A null response has code 0, so it takes the
        // first branch but keeps the default message.
        if (success || code != 200) {
            if (response != null) {
                message = response.getMessage();
                if (!success) {
                    message = UiStringHelper.newBuilderWithString(message).append(StringHelper.getString("")).append(response.getBody()).toString();
                }
            }
            rejectedByServer = false;
        } else {
            message = StringHelper.getString("");
        }
        return new LoadResult(success, code, message, rejectedByServer);
    }

    /**
     * Same request flow and outcome rules as sendRequest, except that the body type and the extra
     * headers depend on the encryption flag, and the fixed header that sendRequest adds after the
     * version header is not sent.
     */
    private LoadResult sendRequestWithFlag(String endpoint, byte[] requestBytes, boolean encrypted) {
        String bodyType;
        RequestBuilder client = HttpClientHolder.getInstance().getClient().newRequest();
        client.setUrl(endpoint);
        String token = MsdkCore.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            client.addHeader(StringHelper.getString(""), token);
            client.addHeader(StringHelper.getString(""), StringHelper.getString(""));
        }
        // An encrypted body gets two extra headers and its own body type; an unencrypted body only
        // gets a different body type.
        if (encrypted) {
            client.addHeader(StringHelper.getString(""), StringHelper.getString(""));
            client.addHeader(StringHelper.getString(""), StringHelper.getString(""));
            bodyType = StringHelper.getString("");
        } else {
            bodyType = StringHelper.getString("");
        }
        client.addHeader(StringHelper.getString(""), GromoreInfo.sdkVersion);
        client.setBody(bodyType, requestBytes);
        boolean success = false;
        HttpResponse response = client.execute();
        if (response != null) {
            try {
                if (isSuccess(new JSONObject(response.getBody()))) {
                    success = true;
                }
            } catch (JSONException e) {
                int previousErrors = this.errorLogCount;
                this.errorLogCount = previousErrors + 1;
                if (previousErrors < 20) {
                    StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                    sb.append(e);
                    reportLog(StringHelper.getString(""), sb.toString());
                }
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + e.toString());
                LogUtils.logException(e);
            }
        }
        String message = StringHelper.getString("");
        int code = response != null ? response.getCode() : 0;
        boolean rejectedByServer = true;
        if (success || code != 200) {
            if (response != null) {
                message = response.getMessage();
                if (!success) {
                    message = UiStringHelper.newBuilderWithString(message).append(StringHelper.getString("")).append(response.getBody()).toString();
                }
            }
            rejectedByServer = false;
        } else {
            message = StringHelper.getString("");
        }
        return new LoadResult(success, code, message, rejectedByServer);
    }

    // 首次请求、会话内首次请求与其余请求使用不同的标记
    private String nextRequestTag(boolean highFrequency) {
        String tag;
        if (firstRequest) {
            firstRequest = false;
            tag = "";
        } else if (firstOfSession) {
            firstOfSession = false;
            tag = "";
        } else {
            tag = highFrequency ? "" : "";
        }
        return StringHelper.getString(tag);
    }

    /**
     * 记录一条带当前时间的诊断事件
     * @param key 说明
     * @param value 情况
     */
    public static void reportLog(String key, String value) {
        // Builds a JSON event of current time, key and value and passes it to CacheStats. putOpt
        // leaves out a null key or value, and any error is swallowed, so diagnostics never
        // interrupt the caller.
        try {
            JSONObject json = new JSONObject();
            json.putOpt(StringHelper.getString(""), System.currentTimeMillis());
            json.putOpt(StringHelper.getString(""), key);
            json.putOpt(StringHelper.getString(""), value);
            CacheStats.logEvent(json);
        } catch (Throwable th) {
        }
    }

    /**
     * 是否响应成功
     * @param response response
     */
    private boolean isSuccess(JSONObject response) {
        boolean success = false;
        if (response != null) {
            try {
                // Either a numeric code of 20000 or a string field equal to a fixed value counts
                // as success. optInt returns 0 for a missing or non-numeric field, so that check
                // fails without throwing.
                if (response.optInt(StringHelper.getString("")) == 20000 || StringHelper.getString("").equals(response.optString(StringHelper.getString("")))) {
                    success = true;
                }
            } catch (Throwable th) {
            }
        }
        return success;
    }

    private byte[] toBytes(String text) {
        try {
            // Null text and an unsupported charset both become an empty array rather than null.
            if (text == null) {
                return new byte[0];
            }
            return text.getBytes(StringHelper.getString(""));
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /**
     * The gzip output is either encrypted or passed through decode with its own length. Null and
     * empty results at each stage are reported as separate diagnostic events, and request treats a
     * null or empty return as the cue for its fallback encoding.
     */
    private byte[] buildBody(List<ReportRecord> list, boolean enableEncrypt) {
        byte[] gzipRequest = gzipRequest(list);
        if (gzipRequest == null) {
            reportLog(StringHelper.getString(""), StringHelper.getString(""));
        } else if (gzipRequest.length <= 0) {
            reportLog(StringHelper.getString(""), StringHelper.getString(""));
        }
        byte[] encoded = !enableEncrypt ? decode(gzipRequest, gzipRequest.length) : ArmorCrypto.getInstance().encrypt(gzipRequest);
        if (encoded == null) {
            reportLog(StringHelper.getString(""), StringHelper.getString(""));
        } else if (encoded.length <= 0) {
            reportLog(StringHelper.getString(""), StringHelper.getString(""));
        }
        return encoded;
    }

    private byte[] decode(byte[] bytes, int size) {
        try {
            // Rejects null bytes, a non-positive size or a size that differs from the array
            // length. The reported detail depends only on whether bytes was null.
            if (bytes == null || size <= 0 || bytes.length != size) {
                StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                sb.append(StringHelper.getString(bytes == null ? "" : ""));
                reportLog(StringHelper.getString(""), sb.toString());
                return null;
            }
            // Any exception from ByteEncoder is reported and becomes null as well.
            return ByteEncoder.encode(bytes, size);
        } catch (Throwable e) {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(e.toString());
            reportLog(StringHelper.getString(""), sb.toString());
            LogUtils.logException(e);
            return null;
        }
    }

    private byte[] gzipRequest(List<ReportRecord> payloads) {
        // A null or empty list yields null, which buildBody reports.
        if (payloads == null || payloads.isEmpty()) {
            return null;
        }
        JSONObject request = buildRequestJson(payloads);
        // The buffer starts at 8 KB and grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(out);
            // getBytes without a charset argument uses the platform default encoding.
            gzipOutputStream.write(request.toString().getBytes());
        } catch (Exception e) {
            reportLog(StringHelper.getString(""), StringHelper.getString("") + e.toString());
            LogUtils.logException(e);
        } finally {
            if (gzipOutputStream != null) {
                try {
                    // Closing finishes the gzip stream and writes its trailer into out, which is
                    // why the bytes are read only after the finally block.
                    gzipOutputStream.close();
                } catch (IOException e) {
                    LogUtils.logException(e);
                }
            }
        }
        // A write failure is reported but not rethrown, so the array holds only what reached the
        // stream before the failure.
        return out.toByteArray();
    }
}
