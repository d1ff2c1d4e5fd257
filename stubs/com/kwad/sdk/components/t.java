// Stand-in for the ad SDK's registry of a card's script handlers (obfuscated names)
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.jsbridge.JsHandler;

public interface t {
    void c(JsHandler handler);
}
