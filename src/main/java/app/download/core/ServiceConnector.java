/*
 * Computes the SHA-1 fingerprint of this app's first signing certificate as a lowercase hex
 * string, reading package info through the context inherited from ServiceBinderHolder. A package
 * with no signatures, or any exception, yields null.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class ServiceConnector extends ServiceBinderHolder {

    public ServiceConnector(Context context) {
        super(context);
    }

    public String getSignatureHash() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing 0x100 forces three hex digits and substring(1) keeps the last two, so
                // byte 0x0A becomes "0a" rather than "a", and every byte takes exactly two
                // characters.
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
