// Stand-in for the ad SDK image loader's load priority (obfuscated name).
package com.bytedance.sdk.component.an;

public enum k {
    LOW, NORMAL, HIGH, IMMEDIATE
}
