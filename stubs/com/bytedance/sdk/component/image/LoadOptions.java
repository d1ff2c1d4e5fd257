// Stand-in for the ad SDK's LoadOptions: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class LoadOptions {
}
