package app.download.core;

/**
 * Holds a token copied from a KeyPair's key; the pair's value is not kept.
 */
public class TokenInfo {

    public String token;

    public static class KeyPair {

        public String key;
        public String value;
    }

    public TokenInfo(KeyPair _value) {
        this.token = _value.key;
    }
}
