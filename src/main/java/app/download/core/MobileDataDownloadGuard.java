/*
 * Static slots that hold a pending prompt callback and a pending delete action listener.
 */
package app.download.core;

public class MobileDataDownloadGuard {
    public static PromptCallback pendingCallback;
    public static DialogActionListener pendingDeleteCallback;
}
