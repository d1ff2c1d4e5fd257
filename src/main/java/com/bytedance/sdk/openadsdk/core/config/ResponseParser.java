/*
 * Converts between SDK network payloads and JSON in both directions. Incoming responses go through
 * parseResponse: bodies that carry a header marker, or fail its text checks, are decrypted with
 * ArmorCrypto and decompressed by parseBytes and decodeBytes, while other bodies are parsed as
 * JSON and unwrapped by decodeObject and decodeContent according to an integer protocol field.
 * Outgoing settings payloads are built by buildResponse and buildCachedResponse; when SdkContext
 * reports crypto enabled, the raw text is encrypted and tagged with protocol code 4, otherwise it
 * is wrapped as plain protocol 3 JSON. Crypto failures are reported to AdStatsReporter with codes
 * 1 to 3 instead of being thrown.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.sdk.component.panglearmor.ArmorCrypto;
import com.bytedance.sdk.component.panglearmor.SecurityDecoder;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.settings.MarkerChecker;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.CompressUtils;
import com.bytedance.sdk.openadsdk.core.settings.SettingsPayload;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 统一的响应解析工具。
 */
public class ResponseParser {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes other threads see
     * a fully constructed instance.
     */
    public static volatile ResponseParser instance;

    /**
     * 解析网络响应：二进制内容按字节解密，否则按JSON解析并解码
     */
    public static Pair<Boolean, JSONObject> parseResponse(HttpResponse response, String source, boolean keepKey) {
        // A header marker means the body is binary; Boolean.FALSE tells the caller the JSON came
        // from byte decryption, not from decoding a JSON envelope.
        if (MarkerChecker.hasMarker(response.getHeaders())) {
            return new Pair<>(Boolean.FALSE, parseBytes(response.getBodyBytes(), source));
        }
        String body = response.getBody();
        // A non-null body that passes all four StringHelper checks is also treated as binary. A
        // null body skips this test and reaches decodeObject with null, giving TRUE paired with
        // null.
        if (body != null && !body.startsWith(StringHelper.getString("")) && !body.endsWith(StringHelper.getString(""))
                && !body.contains(StringHelper.getString("")) && !body.contains(StringHelper.getString(""))) {
            return new Pair<>(Boolean.FALSE, parseBytes(response.getBodyBytes(), source));
        }
        JSONObject json = null;
        if (body != null) {
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                // A parse failure is only logged; json stays null, so the result is TRUE paired
                // with null.
                LogUtils.logThrowable(e);
            }
        }
        // enabled is true here, so an empty protocol 4 decrypt is reported; keepKey decides
        // whether the envelope's key field is copied into the unwrapped object.
        return new Pair<>(Boolean.TRUE, decodeObject(json, true, keepKey));
    }

    /**
     * Reads the protocol field with default -1. Code 3 is decoded by EncodeUtils, code 4 is
     * decrypted by SecurityDecoder, and any other value, including a missing field, returns the
     * raw string unchanged. Any exception yields null. binaryFlag only controls whether an empty
     * decrypt result is reported with code 1.
     */
    public static String decodeContent(JSONObject json, boolean binaryFlag) {
        if (json == null) {
            return null;
        }

        try {
            int protocol = json.optInt(StringHelper.getString(""), -1);
            String raw = json.optString(StringHelper.getString(""));

            if (protocol == 3) {
                return EncodeUtils.decodeString(raw);
            }
            if (protocol == 4) {
                String decrypted = SecurityDecoder.getInstance().decrypt(raw);
                if (TextUtils.isEmpty(decrypted) && binaryFlag) {
                    AdStatsReporter.getInstance().reportCryptoFailure(1, -1L, null);
                }
                return decrypted;
            }
            return raw;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Replaces an envelope with the JSON parsed from its decoded content. If decoding yields empty
     * text, throws, or the text is not valid JSON, the original json is returned, so non-null
     * input always gives non-null output.
     */
    public static JSONObject decodeObject(JSONObject json, boolean enabled, boolean useConfig) {
        if (json == null) {
            return null;
        }

        String decoded;
        String key;
        try {
            decoded = decodeContent(json, enabled);
            // The key is read from the envelope before it is replaced, so it can be reattached to
            // the result below.
            key = json.optString(StringHelper.getString(""), "");
            if (TextUtils.isEmpty(decoded)) {
                return json;
            }
        } catch (Exception ignored) {
            return json;
        }

        JSONObject result;
        try {
            result = new JSONObject(decoded);
        } catch (Throwable ignored) {
            return json;
        }
        if (useConfig) {
            try {
                result.put(StringHelper.getString(""), key);
            } catch (Throwable ignored) {
                // ignore
            }
        }
        return result;
    }

    public static ResponseParser getInstance() {

        if (instance == null) {
            synchronized (ResponseParser.class) {
                if (instance == null) {
                    instance = new ResponseParser();
                }
            }
        }
        return instance;
    }

    /**
     * An empty decoded string, invalid JSON or any exception gives null; exceptions are logged.
     */
    public static JSONObject parseBytes(byte[] payload, String source) {
        try {
            String decoded = decodeBytes(payload, source);
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }

    /**
     * Decrypts, then decompresses, reversing the compress-then-encrypt order of parseEncrypted.
     * Null or empty input returns null without a report. If the decompressed text is empty, the
     * report code is 1 when decryption itself produced no bytes and 2 when it produced bytes that
     * decompressed to nothing.
     */
    public static String decodeBytes(byte[] payload, String source) {
        try {
            if (payload == null || payload.length == 0) {
                return null;
            }

            byte[] decrypted = ArmorCrypto.getInstance().decrypt(payload);
            String decoded = CompressUtils.decompressToString(decrypted);
            if (TextUtils.isEmpty(decoded)) {
                int statusCode = (decrypted == null || decrypted.length == 0) ? 1 : 2;
                AdStatsReporter.getInstance().reportCryptoFailure(statusCode, -1L, source);
                return null;
            }
            return decoded;
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }

    /**
     * 解析响应，启用加密时优先尝试加密处理
     */
    public Pair<Integer, ?> parseAdaptive(String raw) {
        try {
            // Any exception from SdkContext or parseEncrypted is logged and falls through to the
            // plain protocol 3 path.
            if (!TextUtils.isEmpty(raw) && SdkContext.getInstance().isCryptoEnabled()) {
                return parseEncrypted(raw, StringHelper.getString(""));
            }
        } catch (Throwable t) {
            LogUtils.logMessage(t.getMessage());
        }

        return parseJsonString(raw);
    }

    /**
     * 直接解析JSON字符串
     */
    public Pair<Integer, JSONObject> parseJsonString(String raw) {
        // Always tagged as code 3, whatever EncodeUtils returns for raw.
        JSONObject json = EncodeUtils.encodeToJson(raw);
        return new Pair<Integer, JSONObject>(3, json);
    }

    /**
     * 压缩并加密内容，失败时回退为明文协议
     */
    public Pair<Integer, ?> parseEncrypted(String raw, String id) {
        // On success second is a byte[] with code 4, otherwise a JSONObject with code 3, so
        // callers must check first before casting second.
        if (TextUtils.isEmpty(raw)) {
            return parseFallback(raw);
        }

        byte[] decrypted = null;
        if (ArmorCrypto.isAvailable()) {
            // The text is compressed before it is encrypted.
            byte[] encrypted = CompressUtils.compress(raw.getBytes(StandardCharsets.UTF_8));
            decrypted = ArmorCrypto.getInstance().encrypt(encrypted);
        }

        if (decrypted != null && decrypted.length != 0) {
            return new Pair<Integer, byte[]>(4, decrypted);
        }

        // Code 3 is reported only when crypto is available but produced no bytes; unavailable
        // crypto falls back silently. id is passed as the report source.
        if (ArmorCrypto.isAvailable()) {
            AdStatsReporter.getInstance().reportCryptoFailure(3, -1L, id);
        }
        return parseFallback(raw);
    }

    /**
     * Unlike parseAdaptive, the result is always a JSONObject: an encrypted envelope from
     * parseCached when crypto is enabled, else plain JSON. canCache is forwarded as the report
     * flag.
     */
    public Pair<Integer, JSONObject> parseConditional(String raw, boolean canCache) {
        try {
            if (SdkContext.getInstance().isCryptoEnabled()) {
                return parseCached(raw, canCache);
            }
        } catch (Throwable t) {
            LogUtils.logMessage(t.getMessage());
        }

        return parseJsonString(raw);
    }

    /**
     * Code 4 puts the encrypted bytes in the body and adds SDK version and protocol headers; any
     * other code adds the version fields to the JSON body and leaves the headers empty.
     * Exceptions, including a null raw at raw.length(), are swallowed and the partly filled config
     * is returned.
     */
    public SettingsPayload buildResponse(String raw) {

        SettingsPayload config = new SettingsPayload();
        HashMap<String, String> settingsHeaders = new HashMap<>();
        int protocolCode = 3;
        Object payload = null;
        try {
            config.setRawLength(raw.length());
            ResponseParser parser = getInstance();
            Pair<Integer, ?> outcome = parser.parseAdaptive(raw);
            if (outcome != null) {
                payload = outcome.second;
                // A null code defaults to 3, which takes the JSON branch.
                protocolCode = (outcome.first != null) ? outcome.first : 3;
            }

            if (protocolCode == 4) {
                settingsHeaders.put(StringHelper.getString(""), SdkConfig.SDK_VERSION);
                settingsHeaders.put(StringHelper.getString(""), StringHelper.getString(""));
                settingsHeaders.put(StringHelper.getString(""), String.valueOf(protocolCode));
                byte[] data = (byte[]) payload;
                settingsHeaders.put(StringHelper.getString(""), StringHelper.getString(""));
                config.setEncryptedBody(data);
            } else {
                // This cast holds because parseEncrypted returns a JSONObject for every code
                // except 4; if json is null, put throws, the error is swallowed and no body is
                // set.
                JSONObject json = (JSONObject) payload;
                json.put(StringHelper.getString(""), SdkConfig.SDK_VERSION);
                json.put(StringHelper.getString(""), StringHelper.getString(""));
                config.setJsonBody(json);
            }
            // Inside the try, so an exception earlier in the block leaves the headers unset.
            config.setHeaders(settingsHeaders);
        } catch (Throwable ignored) {
        }
        return config;
    }

    /**
     * Unlike buildResponse, the body is always JSON and always gets the SDK version fields, while
     * protocol headers are added only for codes other than 3. Headers and body are set after the
     * try, so they are present even when a step fails.
     */
    public SettingsPayload buildCachedResponse(String raw) {

        JSONObject foundation = new JSONObject();
        SettingsPayload config = new SettingsPayload();
        HashMap<String, String> settingsHeaders = new HashMap<>();

        try {
            config.setRawLength(raw.length());
            ResponseParser parser = getInstance();
            // false means a failed encryption on this path is never reported.
            Pair<Integer, JSONObject> outcome = parser.parseConditional(raw, false);
            int protocolCode = 3;
            if (outcome != null) {
                foundation = outcome.second;
                protocolCode = (outcome.first != null) ? outcome.first : 3;
            }

            foundation.put(StringHelper.getString(""), SdkConfig.SDK_VERSION);
            foundation.put(StringHelper.getString(""), StringHelper.getString(""));

            if (protocolCode != 3) {
                settingsHeaders.put(StringHelper.getString(""), SdkConfig.SDK_VERSION);
                settingsHeaders.put(StringHelper.getString(""), StringHelper.getString(""));
                settingsHeaders.put(StringHelper.getString(""), String.valueOf(protocolCode));
            }
        } catch (Throwable ignored) {
        }
        config.setHeaders(settingsHeaders);
        config.setJsonBody(foundation);
        return config;
    }

    /**
     * Fallback解析逻辑
     */
    private Pair<Integer, JSONObject> parseFallback(String raw) {
        return parseJsonString(raw);
    }

    /**
     * 加密优先的解析逻辑，失败时回退为明文协议
     */
    private Pair<Integer, JSONObject> parseCached(String raw, boolean shouldReport) {
        JSONObject cachedJson = null;

        if (!TextUtils.isEmpty(raw) && ArmorCrypto.isAvailable()) {
            cachedJson = encodeToJson(raw);
        }

        // Code 4 is chosen only when the envelope's encrypted field is non-empty; cachedJson is
        // null when raw is empty or crypto is unavailable.
        if (cachedJson != null && !TextUtils.isEmpty(cachedJson.optString(StringHelper.getString("")))) {
            return new Pair<Integer, JSONObject>(4, cachedJson);
        }

        if (ArmorCrypto.isAvailable() && shouldReport) {
            // 加密失败时上报
            AdStatsReporter.getInstance().reportCryptoFailure(3, -1L, null);
        }
        return parseFallback(raw);
    }

    /**
     * 将明文编码并获取结果
     */
    public JSONObject encodeToJson(String text) {
        // Unlike parseEncrypted, the UTF-8 bytes are encrypted without compression, then
        // Base64-encoded with DEFAULT flags and stored alongside protocol 4. Empty text,
        // unavailable crypto, a null cipher result or any exception returns null.
        JSONObject result = null;
        if (!TextUtils.isEmpty(text) && ArmorCrypto.isAvailable()) {
            try {
                byte[] encoded = ArmorCrypto.getInstance().encrypt(text.getBytes(StandardCharsets.UTF_8));
                if (encoded != null) {
                    String encryptedBase64 = Base64.encodeToString(encoded, Base64.DEFAULT);
                    if (!TextUtils.isEmpty(encryptedBase64)) {
                        JSONObject response = new JSONObject();
                        response.put(StringHelper.getString(""), encryptedBase64);
                        response.put(StringHelper.getString(""), 4);
                        result = response;
                    }
                }
            } catch (Throwable t) {
            }
        }
        return result;
    }
}
