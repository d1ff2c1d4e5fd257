// Stand-in for the ad SDK's WebResourceMeta: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.webview.resource;

public class WebResourceMeta {
}
