// Stand-in for the payment SDK's package and device helpers.
package app.download.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;

public final class PackageUtils {
    /** The payment wallet's package; its name is not part of this build, so it is never found installed. */
    public static final String DEFAULT_TAG = "";
    /** What Android reports as the MAC address when an app may not read it. */
    public static final String DEFAULT_MAC = "02:00:00:00:00:00";
    private static final String RANDOM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** The SHA-1 digest of the text, in lower-case hex. */
    public static String digestHex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getUid() {
        return Process.myUid();
    }

    /** Whether the system is older than the payment channel supports (Android 5). */
    public static boolean isVersionTooOld(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static String randomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    public static boolean isAnyPackageInstalled(UrlBuilder context, Context appContext, String[] packages) {
        if (appContext == null || packages == null) {
            return false;
        }
        PackageManager pm = appContext.getPackageManager();
        for (String name : packages) {
            try {
                if (name != null && !name.isEmpty() && pm.getPackageInfo(name, 0) != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String readHardwareInfo() {
        return Build.HARDWARE;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** The MAC address an app gets: the default one, as the device's own is not readable. */
    public static String getDefaultValue(Context context) {
        return DEFAULT_MAC;
    }

    public static String urlDecode(UrlBuilder context, String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** The modulus (hex) of the RSA key in an X.509 signing certificate, or null when it holds none. */
    public static String extractRsaPublicKeyModulus(UrlBuilder context, byte[] certificate) {
        try {
            PublicKey key = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey();
            return key instanceof RSAPublicKey ? ((RSAPublicKey) key).getModulus().toString(16) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
