// Stand-in for the analytics SDK's user info: holds the user id, the flag and the app version it is given; nothing is sent.
package com.bytedance.embedapplog;

public class AppLogInfo {
    public static class Data {
        public final String userId;
        public final boolean vipUser;
        public final int versionCode;

        public Data(String userId, boolean vipUser, int versionCode) {
            this.userId = userId;
            this.vipUser = vipUser;
            this.versionCode = versionCode;
        }
    }
}
