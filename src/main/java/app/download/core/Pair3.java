/*
 * Holds an immutable, serializable pair of two nullable values, compared by value.
 */
package app.download.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Pair3<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair3(@Nullable A first, @Nullable B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance is equal at once; otherwise both components must match under
        // KotlinChecks.areEqual.
        if (this != other) {
            if (other instanceof Pair3) {
                Pair3 otherPair = (Pair3)other;
                if (KotlinChecks.areEqual(this.first, otherPair.first) && KotlinChecks.areEqual(this.second, otherPair.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        A firstValue = this.first;
        // Computes 31 * hash(first) + hash(second), using 0 for a null component; for example,
        // hashes 2 and 5 give 67.
        int result = (firstValue != null ? firstValue.hashCode() : 0) * 31;
        B secondValue = this.second;
        return result + (secondValue != null ? secondValue.hashCode() : 0);
    }

    @Override
    @NotNull public String toString() {
        // Prints both components inside parentheses, joined by the separator string from
        // StringHelper.
        return "(" + this.first + StringHelper.getString("Qyc=") + this.second + ")";
    }
}
