/*
 * Two-way answer from a prompt: confirm or cancel.
 */
package app.download.core;

public interface PromptCallback {

    void onConfirm();

    void onCancel();
}
