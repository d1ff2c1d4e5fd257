package app.download.core;

/**
 * Answer of a download prompt shown in {@link ConfirmDialog}: confirmed or cancelled
 */
public interface PromptCallback {

    void onConfirm();

    void onCancel();
}
