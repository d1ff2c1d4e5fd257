/*
 * Contract for signing a cached request with given credentials, failing with VoiceException.
 */
package app.download.core;

public interface Signer {
    void sign(CachedRequest request, Labeled2 credentials) throws VoiceException;
}
