/*
 * Wraps a call's value; the constructor reads the response code, message and headers but stores
 * only the value.
 */
package app.download.core;

public final class CallResult<T> {
    public final T value;

    public CallResult(HttpResponseWrapper<T> response, T value) {
        response.getCode();
        response.getMessage();
        response.rawResponse.headers().toMultimap();
        this.value = value;
    }
}
