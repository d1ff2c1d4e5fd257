package app.download.core;

/**
 * Generic marker interface parameterized by a result type R.
 */
public interface ResultTypeHolder<R> {
}
