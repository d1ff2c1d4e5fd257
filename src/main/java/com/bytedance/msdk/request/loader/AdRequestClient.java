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

    public static volatile boolean firstOfSession = false;
    public static volatile boolean firstRequest = true;
    public int errorCount = 0;
    public int errorLogCount = 0;

    /**
     * 发起请求
     * @param records 日志
     */
    @Override
    public LoadResult request(List<ReportRecord> records) {
        long startTime = SystemClock.elapsedRealtime();
        if (records != null) {
            boolean highFrequency = true;
            try {
                if (!records.isEmpty()) {
                    StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                    sb.append(records.size());
                    Logger2.logInfo(StringHelper.getString(""), sb.toString());
                    boolean encrypted = isEncryptEnabled();
                    byte[] body = buildBody(records, encrypted);
                    LoadResult sendRequestWithFlag;
                    if (body == null || body.length <= 0) {
                        sendRequestWithFlag = sendRequest(ServerConfig.getReportUrl(), encodeRequest(records));
                    } else {
                        sendRequestWithFlag = sendRequestWithFlag(ServerConfig.getReportUrl(), body, encrypted);
                    }
                    if (records.size() < AdManager.getInstance().getBatchSize()) {
                        highFrequency = false;
                    }
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    CacheStats.recordUpload(
                            sendRequestWithFlag.success,
                            records.size(),
                            nextRequestTag(highFrequency),
                            elapsed,
                            sendRequestWithFlag.count + StringHelper.getString("") + sendRequestWithFlag.label);
                    return sendRequestWithFlag;
                }
            } catch (Throwable th) {
                int i = this.errorCount;
                this.errorCount = i + 1;
                if (i < 20) {
                    StringBuilder sb2 = new StringBuilder(StringHelper.getString(""));
                    sb2.append(th.toString());
                    reportLog(StringHelper.getString(""), sb2.toString());
                }
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
                LogUtils.logException(th);
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                CacheStats.recordUpload(false, 0, nextRequestTag(highFrequency), elapsed, StringHelper.getString("") + th);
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
        return !AdManager.getInstance().isEncryptDisabled() && ArmorCrypto.isAvailable();
    }

    /**
     * 将日志编码为请求数据
     * @param payloads 日志数组
     */
    private byte[] encodeRequest(List<ReportRecord> payloads) {
        try {
            JSONObject request = buildRequestJson(payloads);
            return toBytes(RequestEncoder.encode(request).toString());
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            sb.append(th.toString());
            reportLog(StringHelper.getString(""), sb.toString());
            LogUtils.logException(th);
            return null;
        }
    }

    /**
     * 构造request参数
     * @param payloads payloads 日志数组
     * @return request
     */
    private JSONObject buildRequestJson(List<ReportRecord> payloads) {
        JSONObject request = new JSONObject();
        try {
            request.put(StringHelper.getString(""), ThreadRunner.getReportHeader());
            request.put(StringHelper.getString(""), ThreadRunner.getReportExtra());
            request.put(StringHelper.getString(""), ReportEnv.getInfo());
            JSONArray logs = new JSONArray();
            for (ReportRecord payload : payloads) {
                logs.put(payload.payload);
            }
            request.put(StringHelper.getString(""), logs);
            request.put(StringHelper.getString(""), StringHelper.getString(""));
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
                if (isSuccess(new JSONObject(response.getBody()))) {
                    success = true;
                }
            } catch (JSONException th) {
                int i = this.errorLogCount;
                this.errorLogCount = i + 1;
                if (i < 20) {
                    StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                    sb.append(th);
                    reportLog(StringHelper.getString(""), sb.toString());
                }
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + th.toString());
                LogUtils.logException(th);
            }
        }
        String str = StringHelper.getString("");
        int code = response != null ? response.getCode() : 0;
        boolean rejectedByServer = true;
        if (success || code != 200) {
            if (response != null) {
                str = response.getMessage();
                if (!success) {
                    str = UiStringHelper.newBuilderWithString(str).append(StringHelper.getString("")).append(response.getBody()).toString();
                }
            }
            rejectedByServer = false;
        } else {
            str = StringHelper.getString("");
        }
        return new LoadResult(success, code, str, rejectedByServer);
    }

    private LoadResult sendRequestWithFlag(String endpoint, byte[] requestBytes, boolean encrypted) {
        String bodyType;
        RequestBuilder client = HttpClientHolder.getInstance().getClient().newRequest();
        client.setUrl(endpoint);
        String token = MsdkCore.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            client.addHeader(StringHelper.getString(""), token);
            client.addHeader(StringHelper.getString(""), StringHelper.getString(""));
        }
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
                int i = this.errorLogCount;
                this.errorLogCount = i + 1;
                if (i < 20) {
                    StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                    sb.append(e);
                    reportLog(StringHelper.getString(""), sb.toString());
                }
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString("") + e.toString());
                LogUtils.logException(e);
            }
        }
        String str = StringHelper.getString("");
        int code = response != null ? response.getCode() : 0;
        boolean rejectedByServer = true;
        if (success || code != 200) {
            if (response != null) {
                str = response.getMessage();
                if (!success) {
                    str = UiStringHelper.newBuilderWithString(str).append(StringHelper.getString("")).append(response.getBody()).toString();
                }
            }
            rejectedByServer = false;
        } else {
            str = StringHelper.getString("");
        }
        return new LoadResult(success, code, str, rejectedByServer);
    }

    // 首次请求、会话内首次请求与其余请求使用不同的标记
    private String nextRequestTag(boolean highFrequency) {
        String str;
        if (firstRequest) {
            firstRequest = false;
            str = "";
        } else if (firstOfSession) {
            firstOfSession = false;
            str = "";
        } else {
            str = highFrequency ? "" : "";
        }
        return StringHelper.getString(str);
    }

    /**
     * 记录一条带当前时间的诊断事件
     * @param key 说明
     * @param value 情况
     */
    public static void reportLog(String key, String value) {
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
     * @param j response
     */
    private boolean isSuccess(JSONObject j) {
        boolean z = false;
        if (j != null) {
            try {
                if (j.optInt(StringHelper.getString("")) == 20000 || StringHelper.getString("").equals(j.optString(StringHelper.getString("")))) {
                    z = true;
                }
            } catch (Throwable th) {
            }
        }
        return z;
    }

    private byte[] toBytes(String str) {
        try {
            if (str == null) {
                return new byte[0];
            }
            return str.getBytes(StringHelper.getString(""));
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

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
            if (bytes == null || size <= 0 || bytes.length != size) {
                StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                sb.append(StringHelper.getString(bytes == null ? "" : ""));
                reportLog(StringHelper.getString(""), sb.toString());
                return null;
            }
            return ByteEncoder.encode(bytes, size);
        } catch (Throwable th) {
            StringBuilder sb2 = new StringBuilder(StringHelper.getString(""));
            sb2.append(th.toString());
            reportLog(StringHelper.getString(""), sb2.toString());
            LogUtils.logException(th);
            return null;
        }
    }

    private byte[] gzipRequest(List<ReportRecord> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            return null;
        }
        JSONObject request = buildRequestJson(payloads);
        ByteArrayOutputStream out = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(out);
            gzipOutputStream.write(request.toString().getBytes());
        } catch (Exception th) {
            reportLog(StringHelper.getString(""), StringHelper.getString("") + th.toString());
            LogUtils.logException(th);
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (IOException e) {
                    LogUtils.logException(e);
                }
            }
        }
        return out.toByteArray();
    }
}
