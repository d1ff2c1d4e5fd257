/*
 * Marker interface that declares no methods.
 */
package app.download.core;

public interface DeclarationContainer {
}
