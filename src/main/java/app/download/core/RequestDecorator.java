package app.download.core;

/** Last step of signing: gets the finished authorization value and may change the request further. */
public interface RequestDecorator {
    <T> void onEvent(HttpRequestBase<T> httpRequestBase, Labeled2 credentials, String authorization);
}
