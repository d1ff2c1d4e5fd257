/*
 * Plain mutable holder pairing an ad unit id with a retry count, slot id and expiry time.
 */
package app.download.core;

public class AdRequestInfo {

    public String adUnitId;

    public AdRequestInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int retryCount;

    public String slotId;

    public long expireTime;
}
