/*
 * Tracks back key presses and system UI visibility changes of an ad activity to decide whether it
 * is in immersive mode. addUiVisibilityListener applies a light status bar again and stamps the
 * time whenever the system bars become visible. onKeyEvent records the latest back press.
 * isImmersive consumes the back-press flag and then checks, in order, the device setting, the
 * timing of the back press against the last visibility change, and the decor view's
 * hide-navigation flag. The listener and the key handler must share one instance, because all of
 * the state lives in its public fields.
 */
package com.bytedance.sdk.openadsdk.core.playable.immersive;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import app.download.core.StringHelper;

public class ImmersiveHelper {
    public boolean backPressed;
    public boolean isSpecialBrand;
    public long lastBackTime = 0;
    public long checkTime = 0;

    public ImmersiveHelper(String brand) {
        // The brand is compared, ignoring case, with two fixed names; a null brand gives false.
        isSpecialBrand = StringHelper.getString("").equalsIgnoreCase(brand) || StringHelper.getString("").equalsIgnoreCase(brand);
    }

    public void addUiVisibilityListener(final Activity activity, AdModel adModel) {
        if (activity == null || adModel == null) {
            return;
        }
        if (!adModel.isImmersiveEnabled()) {
            return;
        }
        ViewUtils.setLightStatusBar(activity);
        try {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int i) {
                    // A value of 0 means no system UI flags are set, so the bars have just become
                    // visible; isRecentBack uses the stamped time.
                    if (i == 0) {
                        markCheckTime();
                        try {
                            if (activity.isFinishing()) {
                                return;
                            }
                            // Applies the light status bar again 5000 ms later, unless the
                            // activity is already finishing.
                            decorView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ViewUtils.setLightStatusBar(activity);
                                }
                            }, 5000);
                        } catch (Throwable t) {

                        }
                    }
                }
            });

        } catch (Throwable th) {

        }
    }

    public void onKeyEvent(int keyCode) {
        // Any key other than back clears the flag, so a back press counts only while it is the
        // most recent key. lastBackTime keeps the time of the last back press.
        backPressed = (keyCode == KeyEvent.KEYCODE_BACK);
        if (backPressed) {
            lastBackTime = System.currentTimeMillis();
        }
    }

    public void markCheckTime() {
        checkTime = System.currentTimeMillis();
    }

    public boolean isImmersive(Activity activity, AdModel adModel) {
        if (activity == null || adModel == null) {
            return false;
        }

        // The flag is read and then cleared before any other check, so each back press is used up
        // by one call even when the result is false.
        boolean backFlag = backPressed;

        backPressed = false;
        if (!adModel.isImmersiveEnabled()) {
            return false;
        }

        if (!backFlag) {
            return false;
        }

        if (DeviceSettings.isPlayableSettingEnabled(activity)) {
            return true;
        }

        if (isRecentBack()) {
            return true;
        }

        try {
            if (isSpecialBrand && DeviceSettings.isSpecialManufacturer()) {
                return false;
            } else {
                return hasImmersiveFlag(activity);
            }
        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * Looks only at the hide-navigation bit of the decor view's visibility flags.
     */
    private boolean hasImmersiveFlag(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    // True when the last back key press and the last system UI change were less than 300 ms apart.
    private boolean isRecentBack() {
        // With no back press recorded, the duration stays at -1 and the test fails. For example, a
        // back press at 10000 ms and a visibility change at 10250 ms give 250, which is true,
        // while 10400 ms gives 400, which is false. If checkTime is still 0, the difference is the
        // whole timestamp, so the result is false.
        long duration = -1;
        if (lastBackTime > 0) {
            duration = Math.abs(lastBackTime - checkTime);
        }
        return duration >= 0 && duration < 300;
    }
}
