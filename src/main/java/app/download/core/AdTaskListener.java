package app.download.core;

/** A listener of an ad task that AdEventHandler reports to (EmptyMarker when nothing is to be told). */
public interface AdTaskListener extends ListenerMarker {
}
