/*
 * Declares how dialogs are made: showDialog takes flags, an optional context and download model, a
 * bundle key, a drawable and a variant, while createDialog builds a Dialog from DialogParams.
 */
package app.download.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DialogFactory {

    void showDialog(int flags,
                    @Nullable Context context,
                    @Nullable DownloadModel model,
                    String bundleKey,
                    Drawable drawable,
                    int variant);

    Dialog createDialog(@NonNull DialogParams params);
}
