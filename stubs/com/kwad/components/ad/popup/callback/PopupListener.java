// Stand-in for the ad SDK's listener of a popup ad: told when it shows and closes.
package com.kwad.components.ad.popup.callback;

public interface PopupListener {

    void onShow();

    void onClose();
}
