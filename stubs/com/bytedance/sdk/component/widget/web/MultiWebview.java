// Stand-in for the ad SDK's MultiWebview: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.widget.web;

public class MultiWebview {
}
