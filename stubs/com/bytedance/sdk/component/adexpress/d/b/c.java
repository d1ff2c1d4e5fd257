// Stand-in for the ad SDK's template entry c: the settings keep a map of them; nothing here fills it.
package com.bytedance.sdk.component.adexpress.d.b;

public class c {
}
