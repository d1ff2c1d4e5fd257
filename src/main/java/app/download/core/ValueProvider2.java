/*
 * Generic single-method interface that supplies a value of type T.
 */
package app.download.core;

public interface ValueProvider2<T> {
    T getValue();
}
