// Stand-in for the ad SDK's host of a script-rendered card (obfuscated names): what the card's script calls on the page
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.response.model.AdTemplate;

public interface j {
    void a(com.kwad.components.core.webview.jshandler.a_2.a_3 jsMethodCall);

    void a(com.kwad.components.core.webview.jshandler.az jsHandler);

    void a(com.kwad.components.core.webview.tachikoma.handler.o callback);

    void a(com.kwad.sdk.core.webview.d.b.a_2 clickData);

    void f(AdTemplate adTemplate);

    void a(com.kwad.components.core.webview.tachikoma.handler.p event);

    void a(com.kwad.components.core.webview.tachikoma.c.n state);

    void a(com.kwad.components.core.webview.tachikoma.c.u result);

    void a(com.kwad.sdk.components.t registry, com.kwad.sdk.core.webview.b_2 bridge);

    void a(WebCloseStatus webCloseStatus);

    com.kwad.sdk.widget.g getTouchCoordsView();
}
