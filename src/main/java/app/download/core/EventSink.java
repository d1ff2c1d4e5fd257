/*
 * Sink that reports an event key together with a tag string.
 */
package app.download.core;

public interface EventSink {

    void report(String eventKey, String tag);
}
