/*
 * Reports a help request's result for a HelpActivity. Both outcomes dismiss the shared loading
 * dialog; success then shows a fixed notice, and failure shows the message passed in.
 */
package app.download.core;

import com.dl.leidian.loud.speaker.ui.act.HelpActivity;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class HelpRequestCallback implements ResultCallback2 {
    public final HelpActivity activity;

    public HelpRequestCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable String data, @Nullable String message) {
        // Throws NullPointerException for a null activity before the dialog is touched.
        Objects.requireNonNull(activity);
        LoadingDialogHelper.Holder.INSTANCE.dismiss();
        ToastHelper.showNotice(StringHelper.getString(""));
    }

    @Override
    public void onFail(int code, @Nullable String message) {
        Objects.requireNonNull(activity);
        LoadingDialogHelper.Holder.INSTANCE.dismiss();
        ToastHelper.showNotice(message);
    }
}
