// Stand-in for the ad SDK's GifView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.widget;

public class GifView {
}
