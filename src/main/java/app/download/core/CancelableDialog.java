/*
 * Contract for an object that can be told to cancel through one method.
 */
package app.download.core;

public interface CancelableDialog {

    void cancel();
}
