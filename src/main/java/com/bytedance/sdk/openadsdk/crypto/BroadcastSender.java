/*
 * Sends a string as an encrypted broadcast Intent when the SDK context reports broadcasts enabled.
 * The payload is encrypted with the key and IV from PublicKeyEncryptor's shared config. The Intent
 * carries both the ciphertext and that config's encrypted key. The lazily created singleton uses
 * double-checked locking on a volatile field.
 */
package com.bytedance.sdk.openadsdk.crypto;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.download.core.StringHelper;

public class BroadcastSender {
    public static volatile BroadcastSender instance;

    public static BroadcastSender getInstance() {
        if (instance == null) {
            synchronized (BroadcastSender.class) {
                if (instance == null) {
                    instance = new BroadcastSender();
                }
            }
        }
        return instance;
    }


    public void report(Context context, String data) {
        // Both the enabled flag and a non-empty string are required; otherwise nothing is sent.
        if (SdkContext.getInstance().isBroadcastEnabled() && !TextUtils.isEmpty(data)) {
            getInstance().sendConfigBroadcast(context, data);
        }
    }

    private void sendConfigBroadcast(Context context, String data) {
        // Guards direct calls against a null context; exceptions from config, encryption or
        // sendBroadcast are swallowed below.
        if (context == null || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            Intent intent = new Intent(StringHelper.getString(""));
            EncryptionConfig config = PublicKeyEncryptor.getInstance().getConfig(context);
            String encryptData = CryptoUtils.encrypt(config.key, config.iv, data);
            intent.putExtra(StringHelper.getString(""), encryptData);
            intent.putExtra(StringHelper.getString(""), config.encryptedKey);

            context.sendBroadcast(intent);
            LogUtils.info(StringHelper.getString(""), StringHelper.getString(""));
        } catch (Exception ignored) {
        }
    }

}
