// Stand-in for the ad SDK's SSWebView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.widget;

public class SSWebView {
}
