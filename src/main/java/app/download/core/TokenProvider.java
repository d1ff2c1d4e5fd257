/*
 * Supplies a token built from a seed. buildSeed wraps a StringHelper string between a leading and
 * a trailing "0". getToken Base64-encodes that seed's UTF-8 bytes and returns null when the byte
 * conversion gives null. getLegacyToken always returns null.
 */
package app.download.core;

public class TokenProvider implements TokenSource {

    @Override
    public String buildSeed() {
        CryptoUtil.calendar.getTime().getTime();
        String seed = StringHelper.getString("VA==");
        CryptoUtil.calendar.getTime().getTime();
        return "0" + seed + "0";
    }

    @Override
    public String getToken() {
        String input = buildSeed();
        byte[] digest = CryptoUtil.toUtf8Bytes(input);
        if (digest != null) {
            return new String(CryptoUtil.base64Encode(digest));
        }
        return null;
    }

    @Override
    public boolean isValid() {
        long expire = ServerTimeUtil.currentServerTime();
        if (expire > 0) {
            return expire < -60;
        }
        return false;
    }

    @Override
    public String getLegacyToken() {
        return null;
    }
}
