/*
 * Asynchronous result contract: subclasses receive a typed result on success or an
 * ErrorCodeException on failure.
 */
package app.download.core;

public abstract class ResultCallback7<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorCodeException exception);

}
