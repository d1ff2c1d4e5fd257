// Stand-in for the ad SDK's presenter of a script-rendered dialog: the delay before the dialog may be closed
package com.kwad.components.core.webview.tachikoma.dialog;

public class TKDialogPresenter {
    public long delayTime;
}
