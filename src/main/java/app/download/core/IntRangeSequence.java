/*
 * Models an inclusive integer progression that runs from a start toward an end by a fixed nonzero
 * step, like the (0..n) form. The constructor moves the end back to the last value actually
 * reachable from the start, so first, last and step fully describe the values. Iteration is handed
 * to IntStepIterator. Equality and hashing treat every empty range as the same value.
 */
package app.download.core;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 类似 (0..n) 这样的整数表达式的抽象
 */
public class IntRangeSequence implements Iterable<Integer> {

    /**
     * 起始值
     */
    public final int first;
    /**
     * 结束值
     */
    public final int last;
    /**
     * 步进值
     */
    public final int step;

    public IntRangeSequence(int start, int endInclusive, int step) {

        if (step == 0)
            throw new IllegalArgumentException(StringHelper.getString(""));
        // MIN_VALUE is refused because the negative branch negates the step, and that negation
        // would overflow.
        if (step == Integer.MIN_VALUE)
            throw new IllegalArgumentException(StringHelper.getString(""));

        this.first = start;
        if (step > 0) {
            if (start < endInclusive) {
                // Moves the end back to the last reachable value: start 0, end 10, step 3 gives
                // floorMod(10,3)-floorMod(0,3)=1, so last becomes 9 (0,3,6,9).
                endInclusive -= Math.floorMod(Math.floorMod(endInclusive, step) - Math.floorMod(start, step), step);
            }
        } else {
            // step < 0
            if (step >= 0) {
                throw new IllegalArgumentException(StringHelper.getString(""));
            }
            if (start > endInclusive) {
                int a = -step;
                // Mirror case: start 10, end 0, step -3 adds floorMod(1-0,3)=1, so last becomes 1
                // (10,7,4,1).
                endInclusive += Math.floorMod(Math.floorMod(start, a) - Math.floorMod(endInclusive, a), a);
            }
        }

        this.last = endInclusive;
        this.step = step;
    }


    @NotNull
    @Override
    public Iterator iterator() {
        return new IntStepIterator(first, last, step);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof IntRangeSequence) {
            // Any two empty ranges are equal whatever their bounds, which matches hashCode
            // returning -1 for every empty range.
            if (isEmpty() && ((IntRangeSequence) other).isEmpty()) return true;
            return (first == ((IntRangeSequence) other).first) &&
                    (last == ((IntRangeSequence) other).last) &&
                    (step == ((IntRangeSequence) other).step);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : (31 * (31 * first + last) + step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (step > 0) {
            StringBuilderUtils.appendPrefixTailInt(sb, first, "");
            StringBuilderUtils.appendPrefixTailInt(sb, last, "");
            sb.append(step);
        } else {
            StringBuilderUtils.appendPrefixTailInt(sb, first, "");
            StringBuilderUtils.appendPrefixTailInt(sb, last, "");
            sb.append(-step);
        }
        return sb.toString();
    }
}
