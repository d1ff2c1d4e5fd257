// Stand-in for the ad SDK's listener told when a page registers for an event by name
package com.kwad.components.core.webview.jshandler;

public interface RegisterEventListener {
    void onRegister(RegisterEventHandler handler, String eventName);
}
