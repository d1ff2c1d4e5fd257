/*
 * Builds, sends and decodes one request for an action to the given channel. requestInternal merges
 * the subclass's getCommonParams into buildPayload's JSON and optionally gzips the body. It may
 * then encrypt it, frames it behind the device info from buildDeviceInfo through PayloadEncoder,
 * and sends it with headers from buildHeaders. The reply is read as two length-prefixed blocks,
 * decrypted and gunzipped as needed, and returned as a JsonPayload. If the reply carries a result
 * message under the data and extra objects, it is saved as a token and the request is repeated
 * once.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequestBuilder {

    /**
     * When true the request body is gzipped before any encryption; if gzip throws, the body goes
     * out uncompressed and the flag header says false.
     */
    public boolean encryptEnabled = true;
    /**
     * When true the body is encrypted with a random per-call key that is itself RSA-encrypted with
     * ChannelConfig.PUBLIC_KEY, and the reply payload is decrypted with that same key.
     */
    public boolean compressEnabled = true;
    /**
     * Header and JSON key names, each resolved once through StringHelper when the class loads; the
     * reply parsing in requestInternal reads DATA_ROOT_KEY, EXTRA_ROOT_KEY and RESULT_MESSAGE_KEY,
     * the same names toJsonString nests.
     */
    public static final String FLAG_HEADER_KEY = StringHelper.getString("");
    public static final String DATA_HEADER_KEY = StringHelper.getString("");
    public static final String TOKEN_HEADER_KEY = StringHelper.getString("");
    public static final String SIGN_HEADER_KEY = StringHelper.getString("");
    public static final String VERSION_HEADER_KEY = StringHelper.getString("");
    public static final String APP_ID_HEADER_KEY = StringHelper.getString("");
    public static final String CHANNEL_HEADER_KEY = StringHelper.getString("");
    public static final String DEVICE_ID_KEY = StringHelper.getString("");
    public static final String OS_VERSION_KEY = StringHelper.getString("");
    public static final String EXTRA_INFO_KEY = StringHelper.getString("");
    public static final String DATA_ROOT_KEY = StringHelper.getString("");
    public static final String EXTRA_ROOT_KEY = StringHelper.getString("");
    public static final String RESULT_MESSAGE_KEY = StringHelper.getString("");
    public static final String MODEL_KEY = StringHelper.getString("");
    public static final String ENVELOPE_KEY = StringHelper.getString("");
    public static final String ENVELOPE_FIELD_KEY = StringHelper.getString("");
    public static final String ENVELOPE_VALUE_KEY = StringHelper.getString("");

    /**
     * Resolves the channel from the context and allows one retry after a token is returned.
     */
    public JsonPayload request(UrlBuilder ctx, Context context, String actionName) {
        return requestInternal(ctx, context, actionName, ChannelUtils2.getChannel(context), true);
    }

    /**
     * Every failure, checked or not, is caught and rethrown unchanged through sneakyThrow, so
     * callers see the original exception type. The recursive retry passes false for
     * retryOnUnauthorized, so one call makes at most two round trips.
     */
    public JsonPayload requestInternal(UrlBuilder ctx, Context context, String actionName, String usedChannel, boolean retryOnUnauthorized) {

        try {
            LogUtils.formatPair(StringHelper.getString(""), StringHelper.getString("") + usedChannel);

            boolean encryptPayload = compressEnabled;
            // A fresh 24-character key per call; it stays local because the reply of this same
            // call must be decrypted with it.
            String privateKey = PackageUtils.randomString(24);
            String deviceinfo = buildDeviceInfo();

            String body = buildPayload(ctx, actionName, getCommonParams());
            // This first header map, built with the flag forced to false, is only read for the
            // values passed as the cipher's third argument when encrypting the body and decrypting
            // the reply; the headers actually sent are rebuilt after compression.
            Map<String, String> Headers = buildHeaders(false, actionName);

            boolean isEnable = encryptEnabled;
            String secretKey = Headers.get(StringHelper.getString(""));
            byte[] deviceDataBytes = deviceinfo.getBytes();
            byte[] requestBodyBytes = body.getBytes();
            // isEnable starts from encryptEnabled and drops to false if gzip throws, so the flag
            // header later matches what was really done to the body.
            if (isEnable) {
                try {
                    requestBodyBytes = SdkUtils.gzip(requestBodyBytes);
                } catch (Exception e) {
                    isEnable = false;
                }
            }

            // Encrypted framing has three blocks (device info, wrapped key, ciphertext) and plain
            // framing has two; the device info block is never compressed or encrypted.
            if (encryptPayload) {
                byte[] privateKeyBytes = RsaEncryptor.encryptRsa(privateKey, ChannelConfig.PUBLIC_KEY);
                byte[] requestBytes = PrefsCipher.encrypt(privateKey, requestBodyBytes, secretKey);
                requestBodyBytes = PayloadEncoder.encode(deviceDataBytes, privateKeyBytes, requestBytes);
            } else {
                requestBodyBytes = PayloadEncoder.encode(deviceDataBytes, requestBodyBytes);
            }

            // Rebuilt here so the flag header reports whether the body really is gzipped.
            Map<String, String> headers = buildHeaders(isEnable, actionName);
            NetworkHttpClient.HttpRequest request = new NetworkHttpClient.HttpRequest(usedChannel, headers, requestBodyBytes);

            NetworkHttpClient.HttpResponse response = NetworkHttpClient.sendRequest(context, request);
            // A null response becomes an exception, which the outer catch rethrows to the caller.
            if (response == null) {
                throw new RuntimeException(StringHelper.getString(""));
            }

            // The reply's flag header decides below whether the payload is gunzipped.
            boolean success = isSuccess(response);

            String deviceInfoReq = null;
            String payload = null;
            ByteArrayInputStream in = null;
            byte[] responseBody = response.body;
            String sharedKey = Headers.get(StringHelper.getString(""));

            // 解析报文
            try {
                in = new ByteArrayInputStream(responseBody);
                // 1、读取设备信息长度
                byte[] diSize = new byte[5];
                // Each length prefix is five ASCII decimal digits; for example a prefix of 00042
                // means the next 42 bytes are the device info block.
                in.read(diSize);

                // 2、读取设备信息
                byte[] deviceInfo = new byte[Integer.parseInt(new String(diSize))];
                in.read(deviceInfo);
                deviceInfoReq = new String(deviceInfo);

                // 3、读取数据包长度
                byte[] dSize = new byte[5];
                in.read(dSize);

                // 4、读取数据包
                int length = Integer.parseInt(new String(dSize));
                // A zero payload length leaves payload null, so only the device info is returned.
                if (length > 0) {
                    byte[] responseBodyBytes = new byte[length];
                    in.read(responseBodyBytes);
                    // 解密返回数据
                    if (encryptPayload) {
                        // Decryption comes before gunzip, undoing the request side's order of gzip
                        // then encrypt.
                        responseBodyBytes = PrefsCipher.decrypt(privateKey, responseBodyBytes,
                                sharedKey);
                    }
                    // 进行解压操作
                    if (success) {
                        responseBodyBytes = SdkUtils.gunzip(responseBodyBytes);
                    }
                    payload = new String(responseBodyBytes);
                }
            } catch (Exception e) {
                // Any parse, decrypt or gunzip failure is logged and swallowed; blocks read before
                // the failure are still returned.
                LogUtils.logThrowable(e);
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }

            JsonPayload res = null;
            // Null is returned only when neither block could be read.
            if (deviceInfoReq != null || payload != null) {
                res = new JsonPayload(deviceInfoReq, payload);
            }

            if (res != null) {
                boolean requirePrivateKey = false;
                String json = res.value;
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject root = new JSONObject(json);
                        // getJSONObject throws if the data object is missing; that is logged and
                        // treated as no token.
                        JSONObject data = root.getJSONObject(DATA_ROOT_KEY);
                        if (data.has(EXTRA_ROOT_KEY)) {
                            JSONObject extra = data.getJSONObject(EXTRA_ROOT_KEY);
                            String value = extra.optString(RESULT_MESSAGE_KEY, null);
                            if (!TextUtils.isEmpty(value)) {
                                // A non-empty result message is saved through DeviceIdentity and
                                // marks this reply as needing one more attempt.
                                DeviceIdentity.saveToken(value);
                                requirePrivateKey = true;
                            }
                        }
                    } catch (JSONException e) {
                        LogUtils.logThrowable(e);
                    }
                }
                if (requirePrivateKey && retryOnUnauthorized) {
                    // The retry uses the same channel and its result replaces this one; because it
                    // passes false it cannot retry again.
                    res = requestInternal(ctx, context, actionName, usedChannel, false);
                }
            }

            return res;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Subclass-supplied action parameters for the payload; buildPayload skips a null return.
     */
    public abstract JSONObject getCommonParams();

    /**
     * Multiple values of the flag header are joined with a separator and parsed with
     * Boolean.valueOf, so only text equal to true, ignoring case, counts as success. A missing
     * header, a null header map or a null key gives false.
     */
    public static boolean isSuccess(NetworkHttpClient.HttpResponse response) {
        String k = FLAG_HEADER_KEY;
        Map<String, List<String>> headers = response.headers;
        boolean success = false;
        if (null != k) {
            String value = null;
            if (headers != null) {
                List<String> values = headers.get(k);
                if (values != null) {
                    value = TextUtils.join(StringHelper.getString(""), values);
                }
            }
            success = Boolean.valueOf(value);
        }
        return success;
    }

    /**
     * Merges the parameters into one JSON object, then adds the action name, app id and secret
     * from SessionStore, device info, package checks, the utdid and the app version. The fixed
     * fields are written after the merge, so they replace any parameter with the same key. If
     * adding one throws, the failure is logged and the partly filled object is still returned.
     */
    public String buildPayload(UrlBuilder ctx, String actionName, JSONObject params) {
        DeviceIdProvider holder = DeviceIdProvider.getInstance();
        SessionStore sessionStore = SessionStore.getInstance(holder.appContext);

        JSONObject commonParams = new JSONObject();
        JSONObject data = new JSONObject();

        // commonParams is always empty here, so only params contributes keys; a later array entry
        // would overwrite an earlier one.
        JSONObject[] arrays = new JSONObject[] { commonParams, params };

        try {
            // 将所有公共参数与请求参数复制到新的json
            for (JSONObject object : arrays) {
                if (object != null) {
                    for (Iterator<String> iterator = object.keys(); iterator.hasNext();) {
                        String key = iterator.next();
                        data.put(key, object.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }

        try {

            data.put(StringHelper.getString(""), actionName);
            data.put(StringHelper.getString(""), sessionStore.appId);

            data.put(StringHelper.getString(""), DeviceIdentity.getInstance().buildDeviceInfo(ctx, sessionStore));
            // True when PackageUtils finds any package of AppConstants.PACKAGES installed.
            data.put(StringHelper.getString(""),
                    PackageUtils.isAnyPackageInstalled(ctx, holder.appContext, AppConstants.PACKAGES));

            String installedKey = StringHelper.getString("");
            Context context = holder.appContext;
            boolean installed = true;
            // The package named by PackageUtils.DEFAULT_TAG counts as installed unless the lookup
            // returns null or throws NameNotFoundException.
            try {
                PackageInfo info =
                        context.getPackageManager().getPackageInfo(PackageUtils.DEFAULT_TAG, PackageManager.GET_META_DATA);
                if (info == null) {
                    installed = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            data.put(installedKey, installed);

            data.put(StringHelper.getString(""), StringHelper.getString(""));

            data.put(StringHelper.getString(""), holder.getUtdid());

            data.put(StringHelper.getString(""), sessionStore.appSecret);

            data.put(StringHelper.getString(""), DeviceIdentity.getAppVersionInfo(holder.appContext));

        } catch (Throwable e) {
            LogHelper.logException(ctx, StringHelper.getString(""), StringHelper.getString(""), e);
            LogUtils.logThrowable(e);
        }

        String dataString = data.toString();

        return dataString;
    }

    /**
     * The boolean parameter shadows the field of the same name and is written only as the flag
     * header text, true or false. The data argument, the action name when called from
     * requestInternal, is split into segments to fill the data header.
     */
    public Map<String, String> buildHeaders(boolean encryptEnabled, String data) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put(BaseRequestBuilder.FLAG_HEADER_KEY, String.valueOf(encryptEnabled));

        headers.put(BaseRequestBuilder.TOKEN_HEADER_KEY, StringHelper.getString(""));
        headers.put(BaseRequestBuilder.SIGN_HEADER_KEY, StringHelper.getString(""));
        headers.put(BaseRequestBuilder.VERSION_HEADER_KEY, StringHelper.getString(""));
        headers.put(BaseRequestBuilder.APP_ID_HEADER_KEY, StringHelper.getString(""));

        String key = BaseRequestBuilder.DATA_HEADER_KEY;

        String value = "";

        // Null or empty data leaves the data header as an empty string.
        if (!TextUtils.isEmpty(data)) {
            String[] arrays = data.split(StringHelper.getString(""));
            if (arrays.length != 0) {
                String methodHeader = null;
                String methodNameHeader = null;
                String classPathHeader = null;
                String lineNumberHeader = null;
                // Each of the four slots takes the SdkUtils.extractSuffix result of the first
                // segment containing its marker and then stops changing; one segment can fill
                // several slots if it contains several markers.
                for (String e : arrays) {
                    if (TextUtils.isEmpty(methodHeader)) {
                        if (e.contains(StringHelper.getString(""))) {
                            methodHeader = SdkUtils.extractSuffix(e);
                        }
                    }
                    if (TextUtils.isEmpty(methodNameHeader)) {
                        if (e.contains(StringHelper.getString(""))) {
                            methodNameHeader = SdkUtils.extractSuffix(e);
                        }
                    }
                    if (TextUtils.isEmpty(classPathHeader)) {
                        // The class-path slot also rejects segments that start with a given
                        // prefix.
                        if (e.contains(StringHelper.getString("")) && !e.startsWith(StringHelper.getString(""))) {
                            classPathHeader = SdkUtils.extractSuffix(e);
                        }
                    }
                    if (TextUtils.isEmpty(lineNumberHeader)) {
                        if (e.contains(StringHelper.getString(""))) {
                            lineNumberHeader = SdkUtils.extractSuffix(e);
                        }
                    }
                }

                // Found values are appended in fixed order, each between its own prefix and
                // suffix; empty slots are left out.
                StringBuilder headerBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(methodHeader)) {
                    headerBuilder.append(StringHelper.getString("") + methodHeader + StringHelper.getString(""));
                }
                if (!TextUtils.isEmpty(methodNameHeader)) {
                    headerBuilder.append(StringHelper.getString("") + methodNameHeader + StringHelper.getString(""));
                }
                if (!TextUtils.isEmpty(classPathHeader)) {
                    headerBuilder.append(StringHelper.getString("") + classPathHeader + StringHelper.getString(""));
                }
                if (!TextUtils.isEmpty(lineNumberHeader)) {
                    headerBuilder.append(StringHelper.getString("") + lineNumberHeader + StringHelper.getString(""));
                }
                String cResult = headerBuilder.toString();
                // One trailing character is cut when the text ends with the terminator, so the
                // last value carries no trailing separator.
                if (cResult.endsWith(StringHelper.getString(""))) {
                    cResult = cResult.substring(0, cResult.length() - 1);
                }
                value = cResult;
            }
        }

        headers.put(key, value);

        headers.put(BaseRequestBuilder.CHANNEL_HEADER_KEY, StringHelper.getString(""));

        return headers;
    }

    /**
     * Extra text placed in the device info block; subclasses may override it.
     */
    public String getExtraInfo() {
        return StringHelper.getString("");
    }

    /**
     * Returns an object whose envelope key maps to an inner object holding the field and value
     * entries; JSON errors are rethrown unchanged.
     */
    public static JSONObject buildEnvelope(String field, String value) {
        try {
            JSONObject root = new JSONObject();

            JSONObject env = new JSONObject();

            env.put(ENVELOPE_FIELD_KEY, field);
            env.put(ENVELOPE_VALUE_KEY, value);

            root.put(ENVELOPE_KEY, env);

            return root;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Device info block sent in clear before every request body: the model from Build.MODEL, fixed
     * strings for device id and OS version, and getExtraInfo.
     */
    public String buildDeviceInfo() {

        HashMap<String, String> deviceInfo = new HashMap<String, String>();
        deviceInfo.put(MODEL_KEY, Build.MODEL);
        deviceInfo.put(DEVICE_ID_KEY, StringHelper.getString(""));
        deviceInfo.put(OS_VERSION_KEY, StringHelper.getString(""));
        deviceInfo.put(EXTRA_INFO_KEY, getExtraInfo());

        String deviceInfoJson = toJsonString(deviceInfo, new HashMap<String, String>());

        return deviceInfoJson;
    }

    /**
     * Nests the first map's entries under DATA_ROOT_KEY and the second map's under EXTRA_ROOT_KEY
     * inside it. buildDeviceInfo always passes an empty second map, so that inner object is empty.
     * A null map value removes its key rather than storing null, as JSONObject.put does.
     */
    public String toJsonString(HashMap<String, String> deviceInfo,
                               HashMap<String, String> deviceExtraInfo) {
        try {
            JSONObject root = new JSONObject();

            JSONObject data = new JSONObject();

            for (Map.Entry<String, String> mapend : deviceInfo.entrySet()) {
                data.put(mapend.getKey(), mapend.getValue());
            }

            JSONObject extra = new JSONObject();

            for (Map.Entry<String, String> mapend : deviceExtraInfo.entrySet()) {
                extra.put(mapend.getKey(), mapend.getValue());
            }

            data.put(EXTRA_ROOT_KEY, extra);

            root.put(DATA_ROOT_KEY, data);

            return root.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
