/*
 * Checks that a file matches a signed digest. A public key is decoded once from a Base64 X.509
 * string when the shared instance is built. Each check decrypts a Base64 signature with that key
 * and compares the plaintext with the file's hex digest from d. If the key fails to load, that is
 * recorded in b_3 instead of being thrown, so every later check returns false.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.download.core.StringHelper;

public class c {
    public static final byte[] c_3 = {};
    /**
     * True only when the constructor decoded the public key without any exception.
     */
    public final boolean b_3;
    public PublicKey a;

    public c() {
        boolean loaded = false;
        try {
            this.a = b(StringHelper.getString(""));
            loaded = true;
        } catch (Throwable e) {
        }
        this.b_3 = loaded;
    }

    public static c a() {
        return b.a;
    }

    /**
     * A null or missing file fails at once; otherwise d.a(File) supplies the hex digest, and its
     * "" on read failure is rejected as empty by the string overload.
     */
    public boolean a(String signature, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        return a(signature, d.a(file));
    }

    public boolean a(String signature, String expected) {
        if (TextUtils.isEmpty(expected)) {
            return false;
        }
        //公钥不可用时校验不通过
        if (!this.b_3) {
            return false;
        }
        String decrypted = null;
        // If decryption fails, or the key is null, decrypted stays null, so the comparison below
        // is false because expected is known to be non-empty.
        if (this.a != null) {
            byte[] decode = Base64.decode(signature, Base64.DEFAULT);
            try {
                Cipher instance = Cipher.getInstance(new String(c_3, StringHelper.getString("")));
                instance.init(Cipher.DECRYPT_MODE, this.a);
                // trim drops surrounding whitespace from the plaintext so it compares equal to the
                // bare hex digest.
                decrypted = new String(instance.doFinal(decode), StringHelper.getString("")).trim(); //解密
            } catch (Throwable e) {

            }
        }
        boolean equals = expected.equals(decrypted);
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(equals);
        sb.append(StringHelper.getString(""));
        sb.append(expected);
        sb.append(StringHelper.getString(""));
        sb.append(decrypted);
        return equals;
    }

    /**
     * Every key-parsing failure is rethrown as a plain Exception, which the constructor catches to
     * leave b_3 false.
     */
    public final PublicKey b(String encodedKey) throws Exception {
        try {
            return KeyFactory.getInstance(StringHelper.getString(""))
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(encodedKey, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringHelper.getString(""));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringHelper.getString(""));
        } catch (NullPointerException e) {
            throw new Exception(StringHelper.getString(""));
        }
    }

    /**
     * Holder class, so the shared instance (and its key decoding) is created only on the first
     * call to c.a().
     */
    public static final class b {
        public static final c a = new c();
    }
}
