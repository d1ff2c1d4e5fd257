/*
 * Contract for objects that report through isValid whether they are valid.
 */
package app.download.core;

public interface Validatable {
    boolean isValid();
}
