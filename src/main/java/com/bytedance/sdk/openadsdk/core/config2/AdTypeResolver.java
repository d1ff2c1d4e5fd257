/*
 * Picks a callback policy from the device info string that AppInfoUtils reports, and hands it to
 * the BaseCallback machinery together with the retry and enable flags. getPolicy works the choice
 * out again on every call through resolveAdType. That method maps a small set of exact device info
 * values onto the five named policies and sends every other value to OTHER. Retry permission is
 * read from the shared SdkSettings2 singleton at call time, so it follows that setting as it
 * changes.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import com.bytedance.sdk.openadsdk.common.BaseCallback;
import com.bytedance.sdk.openadsdk.common.CallbackPolicy;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoUtils;

import app.download.core.StringHelper;

public class AdTypeResolver extends BaseCallback {

    /**
     * The match runs in two stages. The hash code picks a candidate case, and equals then confirms
     * it, so a different string whose hash happens to match falls through. c stays at -1 when
     * nothing matches.
     */
    private CallbackPolicy resolveAdType() {
        String deviceInfo = AppInfoUtils.getDeviceInfo();
        byte c = -1;
        switch (deviceInfo.hashCode()) {
            case 1684:
                if (deviceInfo.equals(StringHelper.getString(""))) {
                    c = 1;
                    break;
                }
                break;
            case 1715:
                if (deviceInfo.equals(StringHelper.getString(""))) {
                    c = 2;
                    break;
                }
                break;
            case 1653:
                if (deviceInfo.equals(StringHelper.getString(""))) {
                    c = 0;
                    break;
                }
                break;
            case 1746:
                if (deviceInfo.equals(StringHelper.getString(""))) {
                    c = 3;
                    break;
                }
                break;
            case 3649301:
                if (deviceInfo.equals(StringHelper.getString(""))) {
                    c = 4;
                    break;
                }
                break;
        }
        // Indexes 0 to 4 each map to one policy; any other value, including the starting -1,
        // returns OTHER.
        switch (c) {
            case 0:
                return CallbackPolicy.FIRST;
            case 1:
                return CallbackPolicy.SECOND;
            case 2:
                return CallbackPolicy.THIRD;
            case 3:
                return CallbackPolicy.FOURTH;
            case 4:
                return CallbackPolicy.FIFTH;
            default:
                return CallbackPolicy.OTHER;
        }
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public boolean isRetryable() {
        // Nothing is cached here; the singleton is read on each call.
        return SdkSettings2.getInstance().isRetryEnabled();
    }

    @Override
    public CallbackPolicy getPolicy() {
        return resolveAdType();
    }
}
