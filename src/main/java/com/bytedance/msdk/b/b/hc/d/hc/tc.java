/*
 * Prepares an ad request and sends it down one of two loader paths, chosen by an integer type read
 * from the extras. hc(...) stores the slot and config in fields and stops early on a missing slot,
 * extras or service. It then builds the request model and sets an image size only when both
 * dimensions are positive. Type 1 adds an express size and goes to a tt loader, type 2 adds the
 * slot's cb() value and goes to a gb loader, and type 3 is reported as an error.
 */
package com.bytedance.msdk.b.b.hc.d.hc;

import android.content.Context;

import app.download.core.StringHelper;

import com.bytedance.msdk.api.d_2;
import com.bytedance.sdk.openadsdk.core.z_2;

import java.util.Map;

public class tc extends hc {

    public com.bytedance.msdk.b.an.hc.hc b_4;
    public com.bytedance.msdk.api.d.hc hc_4;

    public tc(com.bytedance.msdk.b.d.hc mediationContext) {
        super(mediationContext);
    }

    @Override
    public void hc(Context context, com.bytedance.msdk.b.an.hc.hc requestConfig, com.bytedance.msdk.api.d.hc adSlot, Map<String, Object> extras) {
        // Stored before the null check, so the private helpers below can read both values without
        // taking them as parameters.
        this.hc_4 = adSlot;
        this.b_4 = requestConfig;

        if (adSlot == null) {
            d(new d_2(StringHelper.getString("")));
            return;
        }

        // Missing extras end the load with no error callback, as do a null service below and an
        // unknown or absent type.
        if (extras == null) {
            return;
        }
        z_2 requestService = d(context.getApplicationContext());
        if (requestService == null) {
            return;
        }
        com.bytedance.sdk.openadsdk.w.b.b.hc.d builder = com.bytedance.msdk.d.b.hc.d(hc_4, b_4, false);
        int imgWidth = hc_4.yi();
        int imgHeight = hc_4.he();
        // A zero or negative value in either dimension leaves the builder's image size unset.
        if (imgWidth > 0 && imgHeight > 0) {
            builder.d(imgWidth).hc(imgHeight);
        }

        Object typeObject = extras.get(StringHelper.getString(""));


        if (typeObject != null) {
            // Values other than 1, 2 and 3 do nothing.
            int type = (int) typeObject;
            if (type == 1) {
                d(requestService, builder);
            } else if (type == 2) {
                hc(requestService, builder);
            } else if (type == 3) {
                d(new d_2(StringHelper.getString("")));
            }
        }
    }


    private void d(z_2 requestService, com.bytedance.sdk.openadsdk.w.b.b.hc.d builder) {
        float expressWidth = hc_4.e();
        float expressHeight = 0;
        // The second size value is the slot's e() when positive, otherwise 0; the first is always
        // k().
        if (expressWidth > 0) {
            builder.d(hc_4.k()).hc(hc_4.e());
        } else {
            builder.d(hc_4.k()).hc(expressHeight);
        }
        tt loader = new tt();
        boolean isBidding = b_4.d();
        com.bytedance.sdk.openadsdk.w.b.b.hc model = builder.d();
        loader.d(isBidding, requestService, model, this);
    }

    private void hc(z_2 requestService, com.bytedance.sdk.openadsdk.w.b.b.hc.d builder) {
        com.bytedance.msdk.d.u.b.hc(StringHelper.getString(""), StringHelper.getString("") + hc_4.cb());
        // Unlike the type 1 path, no express size is set here; only cb() is added to the builder.
        builder.b(hc_4.cb());
        gb loader = new gb();
        boolean isBidding = b_4.d();
        com.bytedance.sdk.openadsdk.w.b.b.hc model = builder.d();
        loader.d(isBidding, requestService, model, this);
    }
}
