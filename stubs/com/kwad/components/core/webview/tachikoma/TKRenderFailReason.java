// Stand-in for the ad SDK's reason that a script-rendered card failed to render
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
    public final int code;
    public final String message;

    public TKRenderFailReason(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
