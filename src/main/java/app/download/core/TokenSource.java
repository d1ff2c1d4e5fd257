/*
 * Contract for a source of tokens, seeds and a legacy token.
 */
package app.download.core;

public interface TokenSource {
    String buildSeed();

    String getToken();

    boolean isValid();

    String getLegacyToken();
}
