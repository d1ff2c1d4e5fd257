// Stand-in for the device fingerprint SDK's answer callback.
package com.velbeno.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onFailed(int code, String message);

    void onSuccess(String egid, String deviceId);
}
