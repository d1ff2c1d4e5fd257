// Stand-in for the ad SDK's listener of the popup on screen: told when it is dismissed.
package com.kwad.components.core.popup.manager;

public interface PopupStateListener {

    void onDismiss();
}
