/*
 * Closed integer range with step 1. Its equality treats every empty range as equal. A range is
 * empty when first exceeds last, as in IntRange(1, 0), and every empty range compares equal to
 * every other and hashes to -1, whatever its bounds.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntRange extends IntRangeSequence implements ClosedRange {
    static {
        // Builds an empty range once, when the class loads.
        new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean equals(@Nullable Object other) {
        if (other instanceof IntRange) {
            // Example: IntRange(5, 2) equals IntRange(1, 0) because both are empty, while
            // IntRange(1, 3) equals only another range with first 1 and last 3.
            if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
                IntRange otherRange = (IntRange)other;
                if (this.first != otherRange.first || this.last != otherRange.last) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Empty ranges return -1 to stay consistent with equals; IntRange(1, 3) hashes to 31 * 1 +
        // 3 = 34.
        return this.isEmpty() ? -1 : 31 * this.first + this.last;
    }

    public boolean isEmpty() {
        return this.first > this.last;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output is first, then the text the helper decodes, then last.
        UiStringHelper.appendIntAndDecodedTail(builder, this.first, "QSk=");
        return builder.append(this.last).toString();
    }

    @NotNull
    public Comparable getEndInclusive() {
        return this.last;
    }

    @NotNull
    public Comparable getStart() {
        return this.first;
    }
}
