/*
 * Runnable that creates the holder's PermissionDialog on its first run and reuses it after that.
 * When the dialog is not already showing, it shows it and posts message 1 to the holder's handler
 * 30 seconds later.
 */
package app.download.core;

public class DialogShowTask implements Runnable {
    public final PermissionDialogHolder dialogHolder;

    public DialogShowTask(PermissionDialogHolder holder) {
        this.dialogHolder = holder;
    }

    @Override
    public void run() {

        if (dialogHolder.dialog == null) {
            dialogHolder.dialog = dialogHolder.new PermissionDialog(dialogHolder.activity);
            dialogHolder.dialog.setCancelable(dialogHolder.cancelable);
        }
        // A failure from show() is logged and swallowed, so the delayed message is not posted in
        // that case.
        try {
            if (!dialogHolder.dialog.isShowing()) {
                dialogHolder.dialog.show();
                dialogHolder.handler.sendEmptyMessageDelayed(1, 30 * 1000);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }
}
