// Stand-in for the GDT ad SDK self-rendered native ad data: the members the app calls; it never holds an ad (no fill).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    void sendLossNotification(int price, int reason, String winner);
}
