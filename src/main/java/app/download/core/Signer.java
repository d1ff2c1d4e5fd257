package app.download.core;

/** Signs a request with the credentials at hand before it is sent. */
public interface Signer {
    void sign(CachedRequest request, Labeled2 credentials) throws VoiceException;
}
