// Stand-in for the ad SDK's WebViewWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.webview;

public class WebViewWrapper {
}
