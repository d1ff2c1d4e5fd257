package app.download.core;

/**
 * The answers of the pending prompt about downloading over mobile data, read by the delegate activity that shows it
 */
public class MobileDataDownloadGuard {
    public static PromptCallback pendingCallback;
    public static DialogActionListener pendingDeleteCallback;
}
