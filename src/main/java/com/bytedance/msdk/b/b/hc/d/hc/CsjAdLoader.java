/*
 * Assembles ad request parameters from an ad slot and wrapper, then hands the request to one of
 * two loaders chosen by an integer from the extra map, passing itself as their listener. hc stores
 * the wrapper and slot in fields first, because loadTypeOne and loadTypeTwo read them from there;
 * errors go through the inherited d(d_2).
 */
package com.bytedance.msdk.b.b.hc.d.hc;

import android.content.Context;

import com.bytedance.msdk.api.d_2;
import com.bytedance.sdk.openadsdk.core.z_2;

import java.util.Map;

import app.download.core.StringHelper;

/**
 * 穿山甲广告加载器
 */
public class CsjAdLoader extends hc {

    public com.bytedance.msdk.b.an.hc.hc adWrapper;

    public com.bytedance.msdk.api.d.hc adSlot;

    public CsjAdLoader(com.bytedance.msdk.b.d.hc adContext) {
        super(adContext);
    }

    @Override
    public void hc(Context context, com.bytedance.msdk.b.an.hc.hc adWrapper, com.bytedance.msdk.api.d.hc adSlot,
                   Map<String, Object> extra) {
        this.adWrapper = adWrapper;
        this.adSlot = adSlot;
        d_2 error;
        if (adSlot == null) {
            error = new d_2(StringHelper.getString(""));
        } else if (extra == null) {
            // A null extra map, like a null manager below, ends the call with no error passed to
            // d.
            return;
        } else {
            z_2 adCoreManager = d(context.getApplicationContext());
            if (adCoreManager == null) {
                return;
            }
            // 广告加载的基础参数组装
            com.bytedance.sdk.openadsdk.w.b.b.hc.d builder = com.bytedance.msdk.d.b.hc.d(this.adSlot, adWrapper, false);
            int width = this.adSlot.yi();
            int height = this.adSlot.he();
            // 只有宽高都大于0的情况才传入该参数
            if (width > 0 && height > 0) {
                builder.d(width).hc(height);
            }
            Object csjBiddingID = extra.get(StringHelper.getString(""));
            if (csjBiddingID == null) {
                error = new d_2(StringHelper.getString(""));
                d(error);
                return;
            }
            // The value must be a boxed Integer; any other type makes this cast throw
            // ClassCastException. Values other than 1 and 2 fall through to the error at the end.
            int type = (int) csjBiddingID;
            if (type == 1) {
                loadTypeOne(adCoreManager, builder);
                return;
            } else if (type == 2) {
                loadTypeTwo(adCoreManager, builder);
                return;
            } else {
                error = new d_2(StringHelper.getString(""));
            }
        }
        d(error);
    }

    private void loadTypeTwo(z_2 adCoreManager, com.bytedance.sdk.openadsdk.w.b.b.hc.d builder) {
        com.bytedance.sdk.openadsdk.w.b.b.hc adModel = builder.d();
        new b().d(adWrapper.d(), adCoreManager, adModel, this);
    }

    private void loadTypeOne(z_2 adCoreManager, com.bytedance.sdk.openadsdk.w.b.b.hc.d builder) {
        float rewardPrice = 0;
        com.bytedance.sdk.openadsdk.w.b.b.hc.d priceBuilder;
        // A positive adSlot.e() becomes the price passed to hc; otherwise 0 is passed, so an e()
        // of 0 yields hc(0).
        if (adSlot.e() > 0) {
            priceBuilder = builder.d(adSlot.k());
            rewardPrice = adSlot.e();
        } else {
            priceBuilder = builder.d(adSlot.k());
        }
        priceBuilder.hc(rewardPrice);
        new c().d(adWrapper.d(), adCoreManager, builder.d(), this);
    }
}
