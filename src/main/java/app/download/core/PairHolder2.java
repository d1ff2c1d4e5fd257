/*
 * Mutable holder for two strings, with no checks on either.
 */
package app.download.core;

public class PairHolder2 {
    public String first;
    public String second;
}
