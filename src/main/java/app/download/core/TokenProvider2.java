/*
 * Builds and caches a signed token for appId. createToken signs a payload made of the current
 * server time and its expiry. call reuses the cached token until it is invalid, and the lock lets
 * one thread at a time rebuild it.
 */
package app.download.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Token 提供者：token 进行内存缓存，未缓存或已失效时在锁内重新构建
 */
public class TokenProvider2 implements ThrowingSupplier {

    public String secretKey, appId;
    public long timeMillis;
    public ReentrantLock lock = new ReentrantLock();

    public volatile NamedSource cachedToken;

    @Deprecated
    public TokenProvider2(String appId, String secretKey, long timeMillis) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.timeMillis = timeMillis;
    }

    @Override
    public NamedSource call() throws VoiceException {
        // Fast path without locking; only a missing or invalid token leads to the lock.
        NamedSource result = getCachedToken();
        if (result == null || !result.isValid()) {
            boolean locked = false;
            try {
                // Waits up to 20 seconds; a timeout raises VoiceException instead of blocking
                // forever.
                locked = lock.tryLock(20, TimeUnit.SECONDS);
                if (!locked) {
                    throw new VoiceException(new AudioRecordException(StringHelper.getString("")));
                }
                // Checked again because another thread may have rebuilt the token while this one
                // waited.
                result = getCachedToken();
                if (result == null || !result.isValid()) {
                    // Cleared first, so a failed build leaves no invalid token behind.
                    setCachedToken(null);
                    try {
                        setCachedToken(createToken());
                    } catch (Exception e) {
                        // A VoiceException passes through as is; any other exception is wrapped
                        // with its message.
                        if(e instanceof VoiceException){
                            throw e;
                        }else {
                            throw new VoiceException(StringHelper.getString(""), new AudioRecordException(e.getMessage()));
                        }
                    }
                }
            } catch (InterruptedException e) {
                throw new VoiceException(StringHelper.getString(""), new AudioRecordException(e.getMessage()));
            } finally {
                // Unlocks only when tryLock succeeded, because ReentrantLock.unlock throws
                // IllegalMonitorStateException otherwise.
                if (locked) {
                    lock.unlock();
                }
            }
            result = getCachedToken();
        }
        return result;
    }

    public NamedSource createToken() {
        long currentTime = ServerTimeUtil.currentServerTime();
        // For example, a server time of 1000000 with timeMillis 60000 gives an expiry stamp of
        // 1060000, and both numbers go into the payload.
        long expireStamp = currentTime + timeMillis;

        String payload = UiStringHelper.appendDecodedLongAndBuild("", new StringBuilder().append(currentTime), expireStamp);

        byte[] md5 = CryptoUtil.hmacSha256(payload, secretKey);
        String signature = null;
        // If the HMAC-SHA256 keyed with secretKey returns null, the token carries a null
        // signature; otherwise it carries the Base64 form.
        if (md5 != null) {
            signature = new String(CryptoUtil.base64Encode(md5));
        }

        return new TimedToken(appId, secretKey, signature, payload);
    }

    public final synchronized NamedSource getCachedToken() {
        return cachedToken;
    }

    public final synchronized void setCachedToken(NamedSource token) {
        this.cachedToken = token;
    }

}
