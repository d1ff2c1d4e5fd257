/*
 * Sends an event whose parameters are folded into a request URL. A random symmetric key is
 * encrypted with an embedded RSA public key, and the current time is encrypted with AesCipher
 * under the random key. A MAC signature is computed over the fields, and each JSON field is
 * appended to the URL as key, separator, value, separator. The URL is posted with no body. A
 * successful response carries hex data that is decrypted with the same random key, and the
 * callbacks fill the inherited result just as ActivateRequest does.
 */
package com.bytedance.ads.convert.flat.event;

import static app.download.core.StringHelper.getString;

import android.content.Context;
import android.net.Network;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.download.core.KotlinChecks;
import com.bytedance.ads.convert.flat.crypto.AesCipher;
import com.bytedance.ads.convert.flat.crypto.SdkUtils;

public final class EncryptedRequest extends BaseRequest {
    @Override // com.bytedance.ads.convert.flat.event.BaseRequest
    @NotNull
    public String getEventType() {
        return getString("");
    }

    public EncryptedRequest(@NotNull CacheSettings cacheSettings) {
        super(cacheSettings);
        KotlinChecks.checkNotNullParameter(cacheSettings, getString(""));
    }

    @Override // com.bytedance.ads.convert.flat.event.BaseRequest
    @NotNull
    public EventPayload performRequest(@NotNull Context context, @Nullable Network network) {
        KotlinChecks.checkNotNullParameter(context, getString(""));
        // Random 16-character key for the symmetric encryption of this exchange.
        byte[] keySeed = new byte[12];
        new SecureRandom().nextBytes(keySeed);
        // Twelve random bytes Base64-encode to exactly 16 characters (4 groups of 3 bytes). Flag 0
        // appends a trailing newline, which substring(0, 16) removes.
        final String aesKey = Base64.encodeToString(keySeed, 0).substring(0, 16);
        String requestUrl = null;
        // The URL starts from two fixed pieces, and the parameters are appended after the JSON is
        // built.
        StringBuilder sb = new StringBuilder(getString(""));
        sb.append(getString(""));
        try {
            JSONObject requestJson = new JSONObject();
            String leadingValue = getString("");
            requestJson.put(getString(""), leadingValue);
            String followingValue = getString("");
            requestJson.put(getString(""), followingValue);
            String middleValue = getString("");
            requestJson.put(getString(""), middleValue);
            String closingValue = getString("");
            requestJson.put(getString(""), closingValue);
            byte[] keyBytes = aesKey.getBytes();
            String publicKeyBase64 = getString("");
            String encryptByPublickey = null;
            try {
                // The key is read as Base64 X.509 data and used to encrypt the AES key bytes. Any
                // failure leaves the field null, and the put then drops the key from the JSON.
                byte[] publicKeyBytes = Base64.decode(publicKeyBase64, 0);
                RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance(getString(""))
                        .generatePublic(new X509EncodedKeySpec(publicKeyBytes));
                Cipher cipher = Cipher.getInstance(getString(""));
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                encryptByPublickey = AesCipher.toHex(cipher.doFinal(keyBytes));
            } catch (Exception ignored) {
            }
            requestJson.put(getString(""), encryptByPublickey);
            long currentTimeMillis = System.currentTimeMillis();
            // The current time, behind a fixed prefix, is encrypted with aesKey.
            String encryptedTime = AesCipher.crypt(true, (getString("") + currentTimeMillis).getBytes(), aesKey);
            requestJson.put(getString(""), encryptedTime);
            String macKey = getString("");
            // The six values follow the put order, and the loop bound 6 matches the array length.
            // A null entry is appended as the text "null".
            String[] signParts = {leadingValue, followingValue, middleValue, encryptByPublickey, encryptedTime, closingValue};
            StringBuilder signBuilder = new StringBuilder();
            for (int index = 0; index < 6; index++) {
                signBuilder.append(signParts[index]);
            }
            String signSource = signBuilder.toString();
            String signature;
            try {
                SecretKeySpec keySpec = new SecretKeySpec(macKey.getBytes(StandardCharsets.UTF_8), getString(""));
                Mac mac = Mac.getInstance(getString(""));
                mac.init(keySpec);
                signature = AesCipher.toHex(mac.doFinal(signSource.getBytes(StandardCharsets.UTF_8)));
            } catch (NoSuchAlgorithmException | InvalidKeyException e) {
                e.printStackTrace();
                signature = null;
            }
            requestJson.put(getString(""), signature);
            // Each field is appended in the JSONObject's key iteration order, so the URL order
            // follows that order.
            Iterator<String> keys = requestJson.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String value = requestJson.getString(next);
                sb.append(next);
                sb.append(getString(""));
                sb.append(value);
                sb.append(getString(""));
            }
            // Drops the last character, which was appended after the final value.
            sb.deleteCharAt(sb.length() - 1);
            requestUrl = sb.toString();
        } catch (Exception e2) {
            Log.d(getString(""), e2.getMessage());
        }
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        SdkUtils.postRequest(network, requestUrl, null, new SdkUtils.ResultCallback() {
            @Override // com.bytedance.ads.convert.flat.crypto.SdkUtils.ResultCallback
            public void onSuccess(@NotNull String response) {
                KotlinChecks.checkNotNullParameter(response, getString(""));
                String value = "";
                String code;
                try {
                    JSONObject responseJson = new JSONObject(response);
                    // The code is read as an int and compared as text.
                    code = String.valueOf(responseJson.getInt(getString("")));
                    if (KotlinChecks.areEqual(getString(""), code)) {
                        code = getString("");
                        String hex = responseJson.getString(getString(""));
                        // An odd-length hex string is prepended with a fixed prefix so that it
                        // splits cleanly into pairs.
                        if (hex.length() % 2 != 0) {
                            hex = getString("") + hex;
                        }
                        int length = hex.length() / 2;
                        byte[] encrypted = new byte[length];
                        // Each pair is parsed in base 16, so "0aff" becomes 0x0a and 0xff, and 255
                        // casts to byte -1.
                        for (int index = 0; index < length; index++) {
                            int offset = index * 2;
                            encrypted[index] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
                        }
                        // Decrypted with the same aesKey generated for this call, so the response
                        // is only readable within this one performRequest.
                        String decrypted = AesCipher.crypt(false, encrypted, aesKey);
                        String found = new JSONObject(decrypted).getString(getString(""));
                        KotlinChecks.checkNotNullExpressionValue(found, getString(""));
                        value = found;
                    }
                } catch (Exception e) {
                    code = getString("");
                }
                EncryptedRequest.this.result.eventName = value;
                EncryptedRequest.this.result.pixelCode = code;
                EncryptedRequest.this.result.sessionId = getString("");
                EncryptedRequest.this.result.userAgent = getString("");
                EncryptedRequest.this.result.status = 0;
                EncryptedRequest.this.result.timestamp = System.currentTimeMillis();
                countDownLatch.countDown();
            }

            @Override // com.bytedance.ads.convert.flat.crypto.SdkUtils.ResultCallback
            public void onError() {
                EncryptedRequest.this.result.pixelCode = getString("");
                countDownLatch.countDown();
            }
        });
        try {
            // As in ActivateRequest, the wait is 5 ms and the current result is returned on
            // timeout.
            countDownLatch.await(5000L, TimeUnit.MICROSECONDS);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
        return this.result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
