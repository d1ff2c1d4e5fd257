package app.download.core;

/**
 * The answers of the pending second download prompt, read by the delegate activity that shows it
 */
public class SecondaryDialogHolder {
    public static PromptCallback pendingCallback;
    public static DialogActionListener pendingDeleteCallback;
}
