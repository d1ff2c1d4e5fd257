/*
 * Contract for keys that write their identity into a MessageDigest and define their own equality
 * and hashing; CHARSET is looked up by name once, when the interface is first initialized.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey2 {
    public static final Charset CHARSET = initCharset();

    static Charset initCharset() {
        StringHelper.getString("");
        return Charset.forName(StringHelper.getString(""));
    }

    @Override
    boolean equals(Object o);

    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    int hashCode();
}
