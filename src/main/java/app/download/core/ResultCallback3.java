/*
 * Empty generic interface with type parameter T; it declares no methods.
 */
package app.download.core;

public interface ResultCallback3<T> {

}
