/*
 * Sends batches and single event records to an upload endpoint and turns each HTTP exchange into a
 * RequestResult. uploadBatch gathers cache items, reshapes them with toJsonItems, lets the
 * RequestConfig build and possibly encrypt the payload, then hands the bytes to sendRequest;
 * uploadSingle builds and runs its own request. sendRequest judges the JSON body with isSuccess
 * and checkSignature, may override the outcome, and then calls sendAsync, which posts the same
 * body to an alternate URL when that is enabled. The CacheRequest is fetched lazily through
 * getConfig and kept in the public config field that every method reads.
 */
package com.bytedance.sdk.component.gb.hc.upload;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.cache.api.CacheCipher;
import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.eventlog.base.RequestConfig;
import com.bytedance.sdk.component.eventlog.base.net.Dispatcher;
import com.bytedance.sdk.component.eventlog.base.net.RequestBuilder;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.eventlog.core.RequestFactory;
import com.bytedance.sdk.component.cache.impl.model.item.JsonCacheItem;
import com.bytedance.sdk.component.gb.hc.dispatch.RequestResult;
import com.bytedance.sdk.component.gb.hc.report.CacheLogger;
import com.bytedance.sdk.component.gb.hc.report.ReportUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class EventUploader implements Dispatcher<CacheItem> {
    /**
     * Filled on the first getConfig call from RequestFactory; because it is public, a value set
     * from outside is used instead and no factory lookup happens.
     */
    public CacheRequest config;//配置
    /**
     * Parameter name under which the encryption type number is sent, in uploadSingle whenever
     * encrypted bytes exist and in buildRetryParams for types 4 and above.
     */
    public final String retryCountKey = StringHelper.getString("");
    /**
     * Formats each event time in toJsonItems; fixed to Locale.US so the text does not depend on
     * the device language.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringHelper.getString(""), Locale.US);
    public final boolean hasDebugFiles;

    public EventUploader() {
        // Checked once here; the same flag goes into every batch payload, so files created after
        // construction are not seen by this instance.
        hasDebugFiles = hasDebugFiles();
    }

    /**
     * Returns null without sending when the cipher is missing or disabled, the RequestConfig is
     * absent, or the list is null or empty; any Throwable while building or sending becomes a
     * failed result with code 509. Items whose payload name matches one fixed event name are
     * counted in loopTime and their extras recorded, but every item, matching or not, is uploaded.
     */
    @Override
    public RequestResult uploadBatch(List<CacheItem> list) {
        String firstEventLog = StringHelper.getString("");
        String lastEventLog = StringHelper.getString("");
        RequestResult requestResult = null;
        byte[] data = null;
        String eventContent = "";
        int loopTime = 0;

        // This local hides the CacheRequest field; the later this.config references reach the
        // field, which this getConfig call has just filled.
        CacheCipher config = getConfig().getCipher();
        if (config == null) {
            return null;
        }

        try {
            if (!config.isEnabled()) {
                return null;
            }

            RequestConfig reqConfig = config.getRequestConfig();
            if (reqConfig == null) {
                return null;
            }

            if (list == null || list.isEmpty()) {
                return null;
            }

            //事件数据
            List<CacheItem> jsons = new ArrayList<>();
            for (CacheItem local : list) {
                String eventName = ReportUtils.readPayload(local, getConfig());//事件名

                // Only matching items update eventContent and the log strings, so eventContent
                // ends up holding the content of the last matching item.
                if (TextUtils.equals(StringHelper.getString(""), eventName)) {
                    eventContent = ReportUtils.readNestedPayload(local.getJson(), this.config);//事件内容
                    // The first match fills firstEventLog; each later match writes its extra into
                    // both variables, so three matches A, B, C leave firstEventLog and
                    // lastEventLog both equal to C, while a single match leaves lastEventLog at
                    // its initial value.
                    if (loopTime == 0) {
                        firstEventLog = ReportUtils.extractExtra(local, this.config);//事件附加
                    } else {
                        //保留最后一个附加数据
                        lastEventLog = ReportUtils.extractExtra(local, this.config);
                        firstEventLog = lastEventLog;
                    }
                    ++loopTime;
                }
                jsons.add(local);
            }

            int top3 = jsons.size();
            // The encryption type from the request config also selects the body key and the
            // parameters used when the encrypted bytes are sent.
            int top2 = reqConfig.getEncryptType();

            if (top3 == 0) {
                return null;
            }

            //封装
            JSONObject jsonObject = reqConfig.buildPayload(toJsonItems(jsons), hasDebugFiles);
            // A null result means no encrypted form is available, so the plain payload is sent as
            // UTF-8 JSON bytes with the parameters from buildExtraParams; otherwise the encrypted
            // bytes go out with the type-dependent parameters and body key.
            data = reqConfig.encryptBatch(jsonObject, top2);
            if (data == null) {
                JSONObject jsonObject2 = reqConfig.toPlainPayload(jsonObject);
                data = toBytes(jsonObject2);
                requestResult = sendRequest(data, buildExtraParams(jsonObject2), StringHelper.getString(""));
            } else {
                requestResult = sendRequest(data, buildRetryParams(top2), getRetryValue(top2));
            }
            // the last report is only updated when a matching event was sent
            if (loopTime == 0) {
                return requestResult;
            }
        } catch (Throwable e) {
            CacheLogger.log(StringHelper.getString(""), StringHelper.getString("") + e.getMessage(), getConfig());
            return new RequestResult(false, 509, e.getMessage(), false, StringHelper.getString(""));
        }
        // Reached only when at least one matching event was counted; records the outcome, the
        // number of bytes sent (0 if nothing was encoded), a string built from the first and last
        // extras, and the event content as the last report.
        int dataSize = data != null ? data.length : 0;
        if (requestResult != null) {
            ReportUtils.updateLastReport(requestResult.success, requestResult.code,
                    requestResult.message, UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(firstEventLog), lastEventLog), dataSize, eventContent);
        }
        return requestResult;
    }

    /**
     * Sends one event synchronously to the single-upload URL and returns null when the cipher is
     * missing or disabled, the event is null or empty, or no RequestConfig exists. Success needs a
     * successful HTTP response with a non-empty body whose code field is 20000; a code of 60005
     * marks the result for a later retry. Exceptions from executing or parsing are swallowed, so
     * the result keeps whatever was set before the failure, for example status code 0 if execute
     * threw.
     */
    @Override
    public RequestResult uploadSingle(JSONObject eventLog) {

        CacheCipher config = getConfig().getCipher();
        if (config != null && config.isEnabled() && eventLog != null && eventLog.length() > 0) {
            RequestConfig reqConfig = config.getRequestConfig();
            if (reqConfig == null) {
                return null;
            }
            RequestBuilder builder = reqConfig.newRequestBuilder();
            builder.url(reqConfig.getSingleUploadUrl());
            int encryptType = reqConfig.getEncryptType();
            // Same fallback as the batch path: null encrypted bytes mean the plain payload is sent
            // as a JSON body and no encryption-type parameter is added.
            byte[] bytes = reqConfig.encryptSingle(eventLog, encryptType);
            if (bytes == null) {
                JSONObject fail = reqConfig.toPlainPayload(eventLog);
                builder.setJsonBody(fail.toString());
            } else {
                builder.setBody(getRetryValue(encryptType), bytes);
                builder.addParam(retryCountKey, String.valueOf(encryptType));
            }
            builder.addParam(StringHelper.getString(""), config.getCommonParam());
            //返回结果
            String str = StringHelper.getString("");
            boolean success = false;
            int statusCode = 0;
            boolean retryLater = false;

            try {
                HttpResponse httpResponse = builder.execute();
                if (httpResponse == null) {
                    return new RequestResult(false, 0, str, retryLater, StringHelper.getString(""));
                }
                if (httpResponse.isSuccess() && !TextUtils.isEmpty(httpResponse.getBody())) {
                    String body = httpResponse.getBody();
                    JSONObject result = new JSONObject(body);
                    int j = result.optInt(StringHelper.getString(""), -1);
                    if (j == 20000) {
                        success = true;
                    } else {
                        success = false;
                    }
                    if (j == 60005) {
                        retryLater = true;
                    }
                    str = result.optString(StringHelper.getString(""), "");
                }
                // Read after the body check, so a successful response with an empty body keeps
                // success false but still reports its real status code; on an HTTP failure the
                // response message replaces any message taken from the body.
                statusCode = httpResponse.getCode();
                if (!httpResponse.isSuccess()) {
                    str = httpResponse.getMessage();
                }
            } catch (Throwable e) {
            }
            return new RequestResult(success, statusCode, str, retryLater, StringHelper.getString(""));
        }
        return null;
    }

    /**
     * Returns 0 when the response is null or the signature passes, 512 when the signature field is
     * malformed, does not verify, or any step throws, and 513 when it verifies but its time lies
     * more than 300 seconds from the device clock. The field is split at a separator into a
     * request time in seconds and a Base64 signature; the separator must sit at index 5 or later,
     * so the time part has at least five characters. The signed message is the configured key id,
     * a fixed joiner and that time text.
     */
    private int checkSignature(JSONObject jsonObj) {
        if (jsonObj == null) {
            return 0; //不需要检查
        }

        int flag = 512; //验签不通过
        long nowtime = System.currentTimeMillis();
        try {
            String signature = jsonObj.optString(StringHelper.getString(""));

            if (signature == null) {
                return flag;
            }

            int index = signature.indexOf(StringHelper.getString(""));
            if (index < 5) {
                return flag;
            }

            String reqtime;
            String key;
            reqtime = signature.substring(0, index);
            key = signature.substring(index + 1);

            CacheRequest uc = getConfig();
            String keyid = "";
            RequestConfig reqConfig = uc.getCipher().getRequestConfig();
            JSONObject configData = reqConfig.getSignConfig();
            if (configData != null) {
                keyid = configData.optString(StringHelper.getString(""));
            }
            String message = keyid + StringHelper.getString("") + reqtime;
            boolean verify = verifySignature(message, key);
            if (verify) {
                // Example: with the device clock at 1000000 seconds, a request time of 999650
                // gives a delta of 350 and flag 513, while 999800 gives 200 and flag 0; a time
                // part that is not a number throws and ends as 512.
                long reqtimeval = Long.valueOf(reqtime).longValue();
                long delta = nowtime / 1000 - reqtimeval;

                if (Math.abs(delta) > 300) {//签名有效期5分钟
                    flag = 513;
                } else {
                    flag = 0;
                }
            } else {
                flag = 512;
            }
        } catch (Throwable e) {
            flag = 512;
        }

        return flag;
    }

    /**
     * Loads the embedded public key, rebuilds it from its encoded bytes through a KeyFactory, and
     * verifies the Base64-decoded signature over the message bytes in the platform default
     * charset. Every exception reaches checkSignature, which turns it into 512.
     */
    private boolean verifySignature(String message, String signature) throws InvalidKeyException,
            NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {

        PublicKey publicKey = loadPublicKey();
        byte[] keyEncoded = publicKey.getEncoded();//x.509编码
        X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(keyEncoded);
        KeyFactory fac = KeyFactory.getInstance(StringHelper.getString(""));//密钥工厂
        PublicKey pubKey = fac.generatePublic(pkcs8KeySpec);
        //验签
        Signature sigCheck = Signature.getInstance(StringHelper.getString(""));
        sigCheck.initVerify(pubKey);
        sigCheck.update(message.getBytes());

        byte[] signstr = signature.getBytes(Charset.forName(StringHelper.getString("")));
        byte[] signbytes = Base64.decode(signstr, Base64.NO_WRAP);

        return sigCheck.verify(signbytes);
    }

    /**
     * True only when the status field of the result equals one fixed value, ignoring case; a null
     * result gives false, and any exception while reading is swallowed as false.
     */
    public boolean isSuccess(JSONObject result) {
        boolean success = false;
        if (result != null) {
            try {
                String ret = result.optString(StringHelper.getString(""));
                if (ret.equalsIgnoreCase(StringHelper.getString(""))) {
                    success = true;
                }
            } catch (Throwable e) {
            }
        }
        return success;
    }

    /**
     * Picks the body key for the encryption type: one string for types 4 and above, another for
     * lower types; uploadSingle, uploadBatch and buildRetryParams all go through it so the key
     * matches the type.
     */
    private String getRetryValue(int randValue) {
        return StringHelper.getString(randValue >= 4 ? "" : "");
    }

    /**
     * Posts the same body, parameters and body key once more to the alternate URL, only when the
     * data is non-empty and the alternate upload is enabled; any missing config piece skips it
     * without notice. The request is queued and never awaited, so it cannot change the
     * RequestResult that sendRequest returns.
     */
    private void sendAsync(final byte[] data, Map<String, String> extras, String contentKey) {

        if (data == null || data.length == 0) {
            return;
        }

        final CacheRequest uc = getConfig();
        if (uc == null) {
            return;
        }
        CacheCipher config = uc.getCipher();
        if (config == null) {
            return;
        }

        RequestConfig reqConfig = config.getRequestConfig();
        if (reqConfig == null) {
            return;
        }

        boolean alternateUrl = reqConfig.isAlternateUploadEnabled();

        if (!alternateUrl) {
            return;
        }

        RequestBuilder builder = reqConfig.newRequestBuilder();
        builder.url(reqConfig.getAlternateUrl());
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                builder.addParam(entry.getKey(), entry.getValue());
            }
        }
        builder.setBody(contentKey, data);
        builder.addParam(StringHelper.getString(""), config.getCommonParam());
        // the asynchronous result is not evaluated
        builder.enqueue(new ResponseCallback() {
            @Override
            public void onResponse(BaseRequest request, HttpResponse response) {
                if (response != null && response.isSuccess()) {
                    response.getBody();
                }
                // Both callbacks end by calling configOf, which fills the cached CacheRequest if
                // it is still unset.
                configOf(EventUploader.this);
            }

            @Override
            public void onFailure(BaseRequest request, IOException e) {
                e.getMessage();
                configOf(EventUploader.this);
            }
        });
    }

    /**
     * Used only for the plain fallback: always adds one fixed parameter, and a second fixed one
     * only when the plain JSON has at least one key.
     */
    private Map<String, String> buildExtraParams(JSONObject json) {
        Map<String, String> extras = new HashMap<>();
        extras.put(StringHelper.getString(""), StringHelper.getString(""));
        if (hasContent(json)) {
            extras.put(StringHelper.getString(""), StringHelper.getString(""));
        }
        return extras;
    }

    /**
     * Returns 510 when execute yields no response and 511 when anything throws, including a null
     * config, cipher or request config. Otherwise success comes from isSuccess on the body, and an
     * unsuccessful result with HTTP status 200 is marked for retry: status 200 with a failing
     * status field gives success false and retryAfter true, while status 500 gives retryAfter
     * false.
     */
    private RequestResult sendRequest(byte[] data, Map<String, String> extras, String contentKey) {
        boolean success = false;
        int statusCode = 0;
        boolean retryAfter = false;
        String retryIntervalStr = StringHelper.getString("");

        try {
            CacheRequest uc = getConfig();
            CacheCipher config = uc.getCipher();
            RequestConfig reqConfig = config.getRequestConfig();
            RequestBuilder builder = reqConfig.newRequestBuilder();
            builder.url(reqConfig.getUploadUrl());
            if (extras != null) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    builder.addParam(entry.getKey(), entry.getValue());
                }
            }
            builder.setBody(contentKey, data);
            builder.addParam(StringHelper.getString(""), config.getCommonParam());

            HttpResponse httpResponse = builder.execute();
            if (httpResponse == null) {
                return new RequestResult(false, 510, StringHelper.getString(""),
                        false, StringHelper.getString(""));
            }

            //校验
            int signFlag = 0;
            if (httpResponse.isSuccess() && !TextUtils.isEmpty(httpResponse.getBody())) {
                String body = httpResponse.getBody();
                JSONObject result = new JSONObject(body);
                success = isSuccess(result);
                signFlag = checkSignature(result);
            }
            statusCode = httpResponse.getCode();

            if (httpResponse.getHeaders() != null) {
                // The header value is cast straight to String and passed on as the retry interval;
                // without headers the preset default stays.
                retryIntervalStr = (String) httpResponse.getHeaders().get(StringHelper.getString(""));
            }

            retryAfter = success ? false : ((statusCode == 200) ? true : false);
            //返回的错误信息
            String reason = httpResponse.getMessage();
            if (null == reason || TextUtils.isEmpty(reason)) {
                reason = StringHelper.getString("");
            }
            // a failed signature check overrides the server result
            if (signFlag != 0) {
                success = false;
                statusCode = signFlag;
                retryAfter = true;
                reason = StringHelper.getString("");
            }
            // Runs after the result is fixed for every request that got a response, whatever its
            // outcome, so the alternate upload never affects what is returned.
            sendAsync(data, extras, contentKey);
            return new RequestResult(success, statusCode, reason, retryAfter, retryIntervalStr);
        } catch (Throwable e) {
            CacheLogger.log(StringHelper.getString(""),
                    StringHelper.getString("") + e.getMessage(), getConfig());
            return new RequestResult(false, 511, e.getMessage(),
                    false, retryIntervalStr);
        }
    }

    /**
     * Fetches the CacheRequest from the factory only while the field is null and then keeps it, so
     * later calls reuse the same object.
     */
    private CacheRequest getConfig() {
        if (config == null) {
            config = RequestFactory.get(StringHelper.getString("")).getCacheRequest();
        }
        return config;
    }

    public static CacheRequest configOf(EventUploader uploader) {
        return uploader.getConfig();
    }

    private boolean hasContent(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.length() > 0;
    }

    /**
     * True when either of two fixed file paths exists; any exception while checking gives false.
     */
    public static boolean hasDebugFiles() {
        try {
            File[] files = {new File(StringHelper.getString("")), new File(StringHelper.getString(""))};
            for (File file : files) {
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * For types 4 and above, adds one fixed parameter and the type under retryCountKey; every type
     * gets the body key from getRetryValue under another fixed name, so type 2 yields only that
     * body-key entry.
     */
    private Map<String, String> buildRetryParams(int top) {
        Map<String, String> params = new HashMap<>();
        if (top >= 4) {
            params.put(StringHelper.getString(""), StringHelper.getString(""));
            params.put(retryCountKey, String.valueOf(top));
        }
        params.put(StringHelper.getString(""), getRetryValue(top));
        return params;
    }

    /**
     * Decodes the embedded Base64 key text and builds a PublicKey from it as an X.509 key spec;
     * key text that cannot be parsed throws InvalidKeySpecException to the caller.
     */
    public static PublicKey loadPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        String publicKeyBase64 = StringHelper.getString("");
        KeyFactory publicKeyFactory = KeyFactory.getInstance(StringHelper.getString(""));
        byte[] pkcs1PublicKeyBytes = Base64.decode(publicKeyBase64.getBytes(Charset.forName(StringHelper.getString(""))), Base64.NO_WRAP);
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(pkcs1PublicKeyBytes);
        return publicKeyFactory.generatePublic(publicKeySpec);
    }

    /**
     * A null object gives an empty array rather than null, so the caller's null check on the
     * result never fires for this path.
     */
    public static byte[] toBytes(JSONObject jsonobject) {
        if (jsonobject == null) {
            return new byte[0];
        }
        return jsonobject.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Rebuilds each item as a new JSON with a name value, taken from a second field when the first
     * is empty, a millisecond time that defaults to now, that time formatted with dateFormat, and
     * an extra object. The id, type and level are copied over; items that throw are logged and
     * dropped, so the output can be shorter than the input.
     */
    public List<CacheItem> toJsonItems(List<CacheItem> list) {
        List<CacheItem> jsonList = new ArrayList<>();
        for (CacheItem it : list) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject curJson = it.getJson();
                String value = curJson.optString(StringHelper.getString(""));
                if (TextUtils.isEmpty(value)) {
                    value = curJson.optString(StringHelper.getString(""));
                }
                jsonObject.putOpt(StringHelper.getString(""), value);

                long time = curJson.optLong(StringHelper.getString(""), System.currentTimeMillis());
                jsonObject.putOpt(StringHelper.getString(""), time);
                jsonObject.putOpt(StringHelper.getString(""), dateFormat.format(new Date(time)));

                JSONObject extra = new JSONObject();
                boolean hasNested = curJson.has(StringHelper.getString(""));
                boolean hasNestedFlag = curJson.has(StringHelper.getString(""));

                // When both fields exist, the stored nested object becomes extra as it is;
                // otherwise every top-level key except one excluded name is copied, which flattens
                // the whole record into extra.
                if (hasNested && hasNestedFlag) {
                    extra = curJson.optJSONObject(StringHelper.getString(""));
                } else {
                    Iterator<String> keys = curJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!TextUtils.equals(key, StringHelper.getString(""))) {
                            extra.putOpt(key, curJson.opt(key));
                        }
                    }
                }

                jsonObject.putOpt(StringHelper.getString(""), extra);

                JsonCacheItem jsonCacheItem = new JsonCacheItem(it.getId(), jsonObject);
                jsonCacheItem.setType(it.getType());
                jsonCacheItem.setLevel(it.getLevel());
                jsonList.add(jsonCacheItem);
            } catch (Exception e) {
                CacheLogger.logError(e.getMessage(), getConfig());
            }
        }
        return jsonList;
    }
}
