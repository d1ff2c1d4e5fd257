// Stand-in for the ad SDK's notice to its plug-ins that an activity of the app resumed: no plug-in listens here.
package com.bytedance.sdk.openadsdk.core;

public class AppResumeNotifier {
    public static void notifyResume() {
    }
}
