/*
 * Immutable pair with value equality. equals requires the exact same runtime class and null-safe
 * equality of both components. hashCode combines the component hashes with the usual multiplier of
 * 31.
 */
package app.download.core;

public final class Pair4<A, B> {

    public final A first;
    public final B second;

    public Pair4(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The class is final, so this matches an instanceof test except that it also excludes
        // null, already handled above.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Pair4 other = (Pair4) obj;
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second == null) {
            return other.second == null;
        }
        return second.equals(other.second);
    }

    @Override
    public int hashCode() {
        int h1 = first == null ? 0 : first.hashCode();
        int h2 = second == null ? 0 : second.hashCode();
        // Null components count as 0. Example: hashes 2 and 5 give 31*(31+2)+5 = 1028.
        return 31 * (31 * 1 + h1) + h2;
    }
}
