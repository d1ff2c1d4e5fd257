// Stand-in for the GDT ad SDK's banner view: no banner is ever loaded into it (no fill).
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
    /** The banner's price; -1: none (no banner is loaded). */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
