package app.download.core;

/** The main screen's state: the id of the dialog it was last asked to show. */
public final class MainViewModel {
    public static final MainViewModel instance = new MainViewModel();
    public String dialogId;

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }
}
