// Stand-in for the ad SDK's UserInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.model.user;

public class UserInfo {
    public java.lang.String getUserData() { return null; }
}
