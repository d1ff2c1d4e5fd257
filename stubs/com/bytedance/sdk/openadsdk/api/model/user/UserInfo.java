// Stand-in for the ad SDK's user info of an ad request: the user data string the host hands in.
package com.bytedance.sdk.openadsdk.api.model.user;

public class UserInfo {
    public String userData;

    public String getUserData() {
        return userData;
    }
}
