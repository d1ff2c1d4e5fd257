/*
 * Callback for a dialog's confirm and cancel outcomes.
 */
package app.download.core;

public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
