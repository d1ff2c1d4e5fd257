// Stand-in for the image library's key of original data in the disk cache: the source key and the signature.
package app.download.core;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey2 {
    public final CacheKey2 sourceKey;
    public final CacheKey2 signature;

    /**
     * The ad-download library's install state goes by the same name (DownloadMessageHandler): the package whose install
     * was last started. The stand-in records none.
     */
    private static final DataCacheKey installState = new DataCacheKey(null, null);
    public String packageName;

    public static DataCacheKey getInstance() {
        return installState;
    }

    public DataCacheKey(CacheKey2 sourceKey, CacheKey2 signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }
}
