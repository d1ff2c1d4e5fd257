package app.download.core;

/** A failed image load, handed to the request's listeners. */
public class LoadException extends Exception {
}
