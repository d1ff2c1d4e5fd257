// Stand-in for the GDT ad SDK's reward video ad: the members the app calls; it never holds an ad (no fill).
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public void setBidECPM(int price) {
    }

    public boolean isValid() {
        return false;
    }

    public void showAD(Activity activity) {
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
