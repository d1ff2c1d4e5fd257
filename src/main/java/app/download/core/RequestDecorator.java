package app.download.core;

/**
 * Hook that is called with a request, credentials and an authorization string.
 */
public interface RequestDecorator {
    <T> void onEvent(HttpRequestBase<T> httpRequestBase, Labeled2 credentials, String authorization);
}
