/*
 * Shows the red package dialog and posts a PayDialogCloseBinder on its view to run 3000 ms later.
 */
package app.download.core;

import android.app.Activity;

public class RedPackageDialogs {

    public static void show(Activity activity, String from) {
        PayDialogHolder holder = new PayDialogHolder(activity);
        holder.dialog.show();
        holder.dialogView.postDelayed(new PayDialogCloseBinder(holder), 3000L);
    }
}
