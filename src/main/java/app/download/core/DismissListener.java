/*
 * Callback for a dismissal, either with a message or without one.
 */
package app.download.core;

public interface DismissListener {

    void onDismissWithMessage(String message);

    void onDismiss();

}
