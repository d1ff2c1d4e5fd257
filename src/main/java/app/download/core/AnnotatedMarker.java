/*
 * Generic marker interface that joins AdMarker3 and AnnotatedBase without adding members.
 */
package app.download.core;

public interface AnnotatedMarker<T> extends AdMarker3, AnnotatedBase {
}
