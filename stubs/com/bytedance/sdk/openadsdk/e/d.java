// Stand-in for the playable page's script handle: the page's script side, which is not loaded here.
package com.bytedance.sdk.openadsdk.e;

public class d {
}
