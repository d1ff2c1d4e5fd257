/*
 * Implements CryptoHandler for network requests. It signs requests through UrlSigner and adds an
 * app-key header. Request bodies are gzip-compressed, encrypted with KeyUtils.getKey(0) and
 * Base64-encoded, and getResponseData undoes these steps in reverse order. Both body methods
 * return their input unchanged when any step throws.
 */
package com.kwad.sdk.core.sign;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.KeyUtils;

import java.util.Map;

import app.download.core.StringHelper;

public final class SignatureHandler implements CryptoHandler {
    /**
     * Static, so it is shared by all instances; it is set by the first lookup that finds a
     * context.
     */
    public static String cachedAppKey;

    public static String getAppKey() {
        if (!TextUtils.isEmpty(cachedAppKey)) {
            return cachedAppKey;
        }
        Context context = ServiceProvider.get(AppContextService.class).getContext();
        if (context == null) {
            // Returns an empty key without caching it, so a later call tries again once a context
            // is available.
            return "";
        }
        String packageName = context.getPackageName();
        // The key is the package name followed by AppUtils.getAppSuffix; only a non-empty cache
        // short-circuits, so an empty result would be worked out again on each call.
        cachedAppKey = packageName + AppUtils.getAppSuffix(context);
        return cachedAppKey;
    }

    @Override
    public final void addSignature(String url, Map<String, String> map, String content) {
        UrlSigner.addSignature(url, map, content);
    }

    // Compresses, encrypts and encodes the payload; returns it unchanged on failure.
    @Override
    public final String encrypt(String payload) {
        try {
            String key = KeyUtils.getKey(0);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] gzipCompress = CryptoUtils.gzipCompress(payload.getBytes());
            return new String(Base64Codec.getEncoder().encode(CryptoUtils.encrypt(key.getBytes(StringHelper.getString("")), gzipCompress)), StringHelper.getString(""));
        } catch (Exception e) {
            return payload;
        }
    }

    @Override
    public final void addHeaders(@NonNull Map<String, String> headers) {
        // The same cached value as getAppKey, which is empty while no context is available.
        headers.put(StringHelper.getString(""), getAppKey());
        headers.put(StringHelper.getString(""), StringHelper.getString(""));
    }

    // Decodes, decrypts and decompresses the response; returns it unchanged on failure.
    @Override
    public final String getResponseData(String response) {
        try {
            // Runs encrypt's steps in reverse: Base64 decode, decrypt with the same key index 0,
            // then gunzip. If decryption fails it yields an empty array, gzipDecompress then
            // throws, and the raw response is returned.
            return new String(CryptoUtils.gzipDecompress(CryptoUtils.decrypt(KeyUtils.getKey(0), Base64Codec.getDecoder().decode(response.getBytes()))), StringHelper.getString(""));
        } catch (Exception e) {
            return response;
        }
    }
}
