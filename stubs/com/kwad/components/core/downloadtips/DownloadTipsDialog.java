// Stand-in for the ad SDK's download tips dialog: a dialog that holds the tips web card and closes when the card hides
package com.kwad.components.core.downloadtips;

import android.app.Dialog;
import android.content.Context;

public class DownloadTipsDialog extends Dialog {
    public DownloadTipsDialog(Context context) {
        super(context);
    }

    /** The web card hid: the dialog has nothing left to show. */
    public void onWebCardHidden(boolean installed) {
        dismiss();
    }

    public static class WebCardParams {
        public String url;
    }
}
