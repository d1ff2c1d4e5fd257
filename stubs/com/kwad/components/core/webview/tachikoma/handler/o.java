// Stand-in for the ad SDK's callback that answers a card's question about the sound state (obfuscated names)
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.components.core.webview.tachikoma.c.n;

public interface o {
    void c(n muteState);
}
