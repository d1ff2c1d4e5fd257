/*
 * Single-method predicate that tests whether an arbitrary object matches.
 */
package app.download.core;

public interface Matcher2 {
    boolean matches(Object other);
}
