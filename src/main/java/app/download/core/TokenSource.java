package app.download.core;

/**
 * A source of request tokens: the seed a token is built from, the token, whether it is still valid, and the older form of the token.
 */
public interface TokenSource {
    String buildSeed();

    String getToken();

    boolean isValid();

    String getLegacyToken();
}
