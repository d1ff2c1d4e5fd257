/*
 * Immutable token made of a source id, a secret and a validity string holding a start and an end
 * time. isValid compares the server clock against that range.
 */
package app.download.core;

public class TimedToken implements NamedSource, Labeled2 {
    public final String sourceId;
    public final String secret;

    //包含开始时间，截止时间
    public final String validityToken;

    @Override
    public String getLabel2() {
        return validityToken;
    }

    /**
     * Each null argument throws IllegalArgumentException before any field is set.
     */
    public TimedToken(String sourceId, String label, String secret, String validityToken) {
        if (sourceId == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        } else if (label == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        } else if (secret == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        } else if (validityToken == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        } else {
            this.sourceId = sourceId;
            this.secret = secret;
            this.validityToken = validityToken;
        }
    }

    /**
     * Returns the secret, while getLabel returns sourceId and getLabel2 returns the validity
     * string.
     */
    @Override
    public String getSource() {
        return this.secret;
    }

    @Override
    public String getLabel() {
        return this.sourceId;
    }

    @Override
    public boolean isValid() {
        long d = ServerTimeUtil.currentServerTime();
        long clen[] = CryptoUtil.parseTimeRange(this.validityToken);
        // Valid strictly after the start and strictly before 60 units ahead of the end, in the
        // units of currentServerTime. For example, with a range of [1000, 2000], a time of 1950
        // fails because it is not below 1940.
        return d > clen[0] && d < clen[1] - 60;
    }
}
