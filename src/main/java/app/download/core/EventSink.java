package app.download.core;

// Where an event key and its tag are reported.
public interface EventSink {

    void report(String eventKey, String tag);
}
