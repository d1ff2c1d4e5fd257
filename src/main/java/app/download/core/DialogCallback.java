package app.download.core;

/**
 * Answer of a confirm dialog: confirmed or cancelled
 */
public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
