// Stand-in for the ad SDK's binder pool: no ad service process is bound, so it hands out no binder.
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

import android.content.Context;
import android.os.IBinder;

public class MultiProcessAidl {
    private static volatile MultiProcessAidl instance;

    private MultiProcessAidl() {
    }

    public static MultiProcessAidl getInstance(Context context) {
        if (instance == null) {
            synchronized (MultiProcessAidl.class) {
                if (instance == null) {
                    instance = new MultiProcessAidl();
                }
            }
        }
        return instance;
    }

    public IBinder queryBinder(int binderCode) {
        return null;
    }

    public IBinder getBinder(int binderCode) {
        return queryBinder(binderCode);
    }
}
