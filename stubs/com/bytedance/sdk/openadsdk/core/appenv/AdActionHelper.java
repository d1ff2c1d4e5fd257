// Stand-in for the ad SDK's AdActionHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class AdActionHelper {
    public static class DialogListener {
        public void onDialogBtnNo() {}
        public void onDialogBtnYes() {}
        public void onDialogCancel() {}
    }
}
