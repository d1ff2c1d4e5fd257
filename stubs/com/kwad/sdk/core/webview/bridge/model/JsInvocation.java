// Stand-in for the ad SDK's call from a page's script to the app
package com.kwad.sdk.core.webview.bridge.model;

public class JsInvocation {
}
