/*
 * Base class for a loaded ad that records its creation time and how long it stays valid. The
 * constructor reads the cached ad configuration and finds the first DSP entry whose name equals
 * the slot's mName. It turns that entry's lifetime, taken as seconds, into expireTime in
 * milliseconds, and falls back to thirty minutes when there is no config, no match or no positive
 * lifetime.
 */
package mox.spx.adnqs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;

import app.download.core.AdConfig2;
import app.download.core.AdConfigManager;
import app.download.core.AdType;
import app.download.core.KotlinChecks;
import app.download.core.StringHelper;

public abstract class AdNode {
    public long createTime;// 创建时间
    /**
     * A duration in milliseconds, not a timestamp.
     */
    public long expireTime;
    public String adUnitId;
    public AdType adSlot;
    public String extras;

    /**
     * apiKey is not stored. adSlot must be non-null whenever a cached config exists, because its
     * mName is read.
     */
    public AdNode(String adUnitId, String apiKey, AdType adSlot, String extras) {
        this.adUnitId = adUnitId;
        this.adSlot = adSlot;
        this.extras = extras;
        this.createTime = System.currentTimeMillis();

        long expireTime = 0;
        AdConfig2 config = AdConfigManager.getCachedConfig();
        if (config != null) {
            String adSlotName = this.adSlot.mName;
            String name = adSlotName;
            KotlinChecks.checkArgumentNotNull(adSlotName, StringHelper.getString(StringHelper.getString("")));
            AdConfig2.DspInfo findDspInfo = null;
            ArrayList<AdConfig2.DspInfo> dspInfoList = config.mDspInfoList;
            if (dspInfoList == null) {
                KotlinChecks.throwJavaNpe();
            }
            Iterator<AdConfig2.DspInfo> it = dspInfoList.iterator();
            // Linear scan that skips null entries and null names and stops at the first equal
            // name.
            while (true) {
                if (it.hasNext()) {
                    AdConfig2.DspInfo next = it.next();
                    if (next != null) {
                        String name2 = next.name;
                        if (name2 != null && KotlinChecks.areEqual(name2, name)) {
                            findDspInfo = next;
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            // For example, a lifetime of 600 gives 600000 ms. No match or a lifetime of 0 or less
            // leaves expireTime at 0, which falls through to the default.
            long lifetime = findDspInfo != null ? findDspInfo.mLifetime : 0L;
            if (lifetime > 0) {
                expireTime = 1000 * lifetime;
            }
        }
        // The default is 30 * 60 * 1000 = 1800000 ms.
        this.expireTime = expireTime > 0 ? expireTime : 30 * 60 * 1000;
    }

    /**
     * Leaves every field at its default, so createTime and expireTime are 0 for nodes built this
     * way.
     */
    public AdNode() {
    }

    public abstract int getFormType();

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdFormType {
    }

}
