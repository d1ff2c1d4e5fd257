// Stand-in for the analytics SDK's user info: holds the user id, the flag and the app version it is given; nothing is sent.
package com.bytedance.embedapplog;

public class AppLogInfo {
    public static class Data {
        public final String value;
        public final boolean flag;
        public final int versionCode;

        public Data(String value, boolean flag, int versionCode) {
            this.value = value;
            this.flag = flag;
            this.versionCode = versionCode;
        }
    }
}
