/*
 * Receives an operation's outcome as a success flag together with an integer panel type.
 */
package app.download.core;

public interface ResultCallback8 {

    void onResult(boolean success, int panelType);
}
