/*
 * Static slots holding the callbacks of a pending prompt and a pending delete dialog.
 */
package app.download.core;

public class SecondaryDialogHolder {
    public static PromptCallback pendingCallback;
    public static DialogActionListener pendingDeleteCallback;
}
