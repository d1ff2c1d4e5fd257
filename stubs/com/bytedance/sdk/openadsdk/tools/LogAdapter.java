// Stand-in for the ad SDK's host log adapter: no host logger is handed in.
package com.bytedance.sdk.openadsdk.tools;

public class LogAdapter {
    public static Object logger;
}
