package app.download.core;

/**
 * A range of values from a start to an end that belongs to it (IntRange).
 */
public interface ClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();
}
