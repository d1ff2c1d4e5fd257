/*
 * Holds two nullable values of one type and gives them pair-style equality, hashing and text
 * output.
 */
package app.download.core;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PairHolder<T> {

    @Nullable
    public T first;
    @Nullable
    public T second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        } else {
            Pair<?, ?> p = (Pair) o;
            // Each side matches when both are the same reference, including both null, or when the
            // other object's value equals this one's.
            return (p.first == this.first || (p.first != null && p.first.equals(this.first)))
                    && (p.second == this.second || (p.second != null && p.second.equals(this.second)));
        }
    }

    /**
     * XORs the two hash codes, with null counting as 0. Two values with equal hash codes therefore
     * give 0, and swapping first and second leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result ^= this.first == null ? 0 : this.first.hashCode();
        result ^= this.second == null ? 0 : this.second.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringHelper.getString("") + this.first + " " + this.second + StringHelper.getString("");
    }
}
