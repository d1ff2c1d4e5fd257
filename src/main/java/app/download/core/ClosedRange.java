/*
 * Describes a range by a start and an inclusive end, both raw Comparable values.
 */
package app.download.core;

public interface ClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();
}
