/*
 * Process-wide singleton that holds one mutable dialog id.
 */
package app.download.core;

public final class MainViewModel {
    public static final MainViewModel instance = new MainViewModel();
    public String dialogId;

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }
}
