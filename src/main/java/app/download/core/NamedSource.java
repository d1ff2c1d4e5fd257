/*
 * Extends Labeled2 with a validity check, a source string and a second label.
 */
package app.download.core;

public interface NamedSource extends Labeled2 {
        boolean isValid();
        String getSource();
        String getLabel2 ();
}
