/*
 * Single-method contract for anything that can report a String label.
 */
package app.download.core;

public interface Labeled2 {
    String getLabel();
}
