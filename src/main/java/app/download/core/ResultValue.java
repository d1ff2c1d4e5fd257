package app.download.core;

/**
 * Empty class with no fields or methods.
 */
public class ResultValue {
}
