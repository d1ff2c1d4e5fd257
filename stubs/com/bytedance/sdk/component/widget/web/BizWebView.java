// Stand-in for the ad SDK's BizWebView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.widget.web;

public class BizWebView {
}
