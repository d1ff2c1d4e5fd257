/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package app.download.core;

public interface TaskMarker {}
