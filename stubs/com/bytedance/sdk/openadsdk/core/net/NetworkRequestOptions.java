// Stand-in for the ad SDK's options of a request sent over the other (cellular) network: the defaults.
package com.bytedance.sdk.openadsdk.core.net;

public class NetworkRequestOptions {
}
