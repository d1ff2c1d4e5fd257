// Stand-in for the ad SDK's SettingsHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.toolkit.settings;

public class SettingsHelper {
}
