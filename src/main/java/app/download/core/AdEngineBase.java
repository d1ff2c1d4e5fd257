/*
 * Empty abstract base type with no state or behavior of its own.
 */
package app.download.core;

public abstract class AdEngineBase {
}
