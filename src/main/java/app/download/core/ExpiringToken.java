/*
 * Pairs a token string and a level with an expiry time fixed at construction to one day later.
 * toString joins the token, the level and the expiry into one string.
 */
package app.download.core;

// token
public class ExpiringToken {
    public String token;
    public int level;
    public long expireTime;

    public ExpiringToken(String token, int level) {
        this.token = token;
        this.level = level;
        // 86,400,000 ms is 24 × 60 × 60 × 1000, exactly one day from now.
        expireTime = System.currentTimeMillis() + 86400000;//1天后
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(this.token).append('\'').append("");
        sb.append(this.level).append("");
        sb.append(this.expireTime);
        sb.append('}');
        return sb.toString();
    }
}
