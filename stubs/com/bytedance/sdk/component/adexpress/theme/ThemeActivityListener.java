// Stand-in for the ad SDK's ThemeActivityListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeActivityListener {
}
