/*
 * Enumerates three encode strategies: SOURCE, TRANSFORMED and NONE.
 */
package app.download.core;

public enum EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
