/*
 * Encrypts ad event reports with a public key taken Base64-decoded from the ad manager and turned
 * into a Key by a KeyFactory, with one Cipher prepared per singleton. encryptInfo collects an
 * event callback's fields into a JSON object and passes its bytes to encrypt. encrypt feeds the
 * cipher at most 117 bytes at a time, joins the encrypted blocks and returns them Base64-encoded.
 * Setup and encryption failures are logged, and encryptInfo then returns null instead of throwing.
 */
package com.bytedance.msdk.report;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 使用公钥加密上报信息
 */
public class PublicKeyEncryptor {

    /**
     * Volatile for the double-checked creation in getInstance, so other threads never see a
     * half-built encryptor.
     */
    public volatile static PublicKeyEncryptor instance;
    public Key publicKey;
    public Cipher cipher;

    /**
     * Any failure while decoding or building the key is only logged and leaves publicKey or cipher
     * null. encrypt rebuilds both whenever cipher is still null.
     */
    public PublicKeyEncryptor() {
        try {
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(AdManager.getInstance().getPublicKey(), Base64.DEFAULT));
            KeyFactory keyFactory = KeyFactory.getInstance(StringHelper.getString(""));
            publicKey = keyFactory.generatePublic(x509KeySpec);
            cipher = Cipher.getInstance(StringHelper.getString(""));
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    public static PublicKeyEncryptor getInstance() {
        if (instance == null) {
            synchronized (PublicKeyEncryptor.class) {
                if (instance == null) {
                    instance = new PublicKeyEncryptor();
                }
            }
        }
        return instance;
    }

    /**
     * 将事件信息组装为 JSON 后加密
     */
    public String encryptInfo(AdEventCallback eventCallback) {
        String encryptInfo = null;
        if (eventCallback != null) {
            // Events whose platform equals this configured string produce no payload, and null is
            // returned.
            if (!StringHelper.getString("").equals(eventCallback.getPlatform())) {
                JSONObject result = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(eventCallback.getAdSlotId())) {
                        result.putOpt(StringHelper.getString(""), eventCallback.getAdSlotId());
                    }
                    if (!TextUtils.isEmpty(eventCallback.getRequestId())) {
                        result.putOpt(StringHelper.getString(""), eventCallback.getRequestId());
                    }
                    // The result code is written unconditionally, while the other four fields are
                    // added only when non-empty.
                    result.putOpt(StringHelper.getString(""), String.valueOf(eventCallback.getResultCode()));
                    if (!TextUtils.isEmpty(eventCallback.getErrorMessage())) {
                        result.putOpt(StringHelper.getString(""), eventCallback.getErrorMessage());
                    }
                    if (!TextUtils.isEmpty(eventCallback.getExtraInfo())) {
                        result.putOpt(StringHelper.getString(""), eventCallback.getExtraInfo());
                    }
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }
                // Encryption runs only if at least one field was added. An exception from encrypt
                // is logged and the method returns null.
                if (result.length() > 0) {
                    try {
                        // getBytes with no argument uses the platform default charset.
                        encryptInfo = encrypt(result.toString().getBytes());
                    } catch (Exception e) {
                        LogUtils.logError(e);
                    }
                }
            }
        }
        return encryptInfo;
    }

    /**
     * 分段加密
     */
    public String encrypt(byte[] data) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (data == null) {
            return null;
        }
        // Recovers from a failed constructor by repeating the same key and cipher setup. Errors
        // here propagate to the caller.
        if (cipher == null) {
            byte[] base64Key = Base64.decode(AdManager.getInstance().getPublicKey(), Base64.DEFAULT);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(base64Key);
            KeyFactory keyFactory = KeyFactory.getInstance(StringHelper.getString(""));
            publicKey = keyFactory.generatePublic(x509KeySpec);
            cipher = Cipher.getInstance(StringHelper.getString(""));
        }
        // Initialised on every call, so each report starts from a freshly set-up cipher state.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int inputLength = data.length;
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // Each doFinal call takes at most this many input bytes. For 300 bytes the loop encrypts
        // 117, 117 and 66 bytes at offsets 0, 117 and 234, then stops when offSet reaches 351.
        // Empty input skips the loop and yields an empty Base64 string.
        int MAX_ENCRYPT_BLOCK = 117;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (inputLength - offSet > 0) {
            if (inputLength - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offSet, inputLength - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // Computed from the block count, which gives the same offset as adding 117 each pass.
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }
}
