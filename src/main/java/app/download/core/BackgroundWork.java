/*
 * Single-method contract for a unit of work whose doWork returns an untyped result.
 */
package app.download.core;

public interface BackgroundWork {
    Object doWork();
}
