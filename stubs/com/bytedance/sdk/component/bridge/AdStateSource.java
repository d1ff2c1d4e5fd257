// Stand-in for the ad SDK's bridge state source: a filter the bridge client keeps; no members are called.
package com.bytedance.sdk.component.bridge;

public class AdStateSource {
}
