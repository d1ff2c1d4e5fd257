/*
 * Handles an ad click through the host bridge. startClick first adds entries to the parameter map.
 * If the bridge supports the interaction type, startClick returns a callback that installs an
 * interceptor and retries interception. Otherwise it falls back to dispatchOrNotify and returns
 * null. createItemClickListener either launches the ad directly or forwards the parameters to the
 * bridge as request 17. Shared state such as apiCaller, adInfo, clicked and reporter lives in
 * BaseAdAction.
 */
package com.bytedance.sdk.openadsdk.core.tt.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.mt;
import com.bytedance.sdk.openadsdk.core.appenv.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.mk.intercept.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AdClickHandler extends BaseAdAction {
    /**
     * Only sets the inherited fields. reporter must be non-null before startClick's callback or
     * tryIntercept runs, since both call it without a check.
     */
    public AdClickHandler(AdModel adInfo, Context context, String codeId, AdActionHandler reporter, String uniqueId) {
        this.adInfo = adInfo;
        this.context = context;
        this.codeId = codeId;
        this.reporter = reporter;
        this.uniqueId = uniqueId;
    }

    @Override
    public boolean canHandleClick(int interactionType) {
        Function<SparseArray<Object>, Object> function = this.apiCaller;
        // Support means the bridge answers exactly 2 for this interaction type. With no bridge
        // function the answer is false, which sends startClick to its fallback.
        return function != null && com.bytedance.sdk.openadsdk.core.mk.b.hc.hc.d(function, interactionType) == 2;
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.mk.d.hc startClick(final Map<String, Object> map) {
        final int interactionType = BaseAdAction.extractActionType(map);
        String code = this.codeId;
        com.bytedance.sdk.openadsdk.core.mk.b.hc.hc.d(code, code, mt.rf(this.adInfo), interactionType);
        map.put(StringHelper.getString(""), 2);
        AdModel adModel = this.adInfo;
        if (adModel != null && !TextUtils.isEmpty(adModel.dr())) {
            // The dr() string is parsed as a double and truncated to a long, so "12.9" becomes 12.
            // A non-numeric string throws NumberFormatException here.
            map.put(StringHelper.getString(""), Double.valueOf(this.adInfo.dr()).longValue());
        }
        // For an unsupported type it dispatches with freeze=true and returns null, which makes
        // handleAction stop without trying interception.
        if (!canHandleClick(interactionType)) {
            dispatchOrNotify(map, true);
            return null;
        }
        com.bytedance.sdk.openadsdk.core.mk.d.hc callback = new com.bytedance.sdk.openadsdk.core.mk.d.hc() {
            @Override
            public void d(boolean result) {
            }

            @Override
            public void d() {
                Map<String, Object> params = map;
                if (params == null) {
                    return;
                }
                // Called when the bridge fires the callback. A null map ends it before any report
                // or interceptor change.
                com.bytedance.sdk.openadsdk.core.mk.b.hc.hc.d(0, interactionType);
                BaseAdAction baseAdAction = AdClickHandler.this;
                // A fresh interceptor is chosen for this interaction type before tryIntercept
                // reads it through reporter.checkInterceptor.
                baseAdAction.reporter.setInterceptor(baseAdAction.createInterceptor(interactionType));
                map.remove(StringHelper.getString(""));
                // The ad and callback are passed as null. If interception takes over, nothing else
                // runs; otherwise the map is dispatched directly.
                if (AdClickHandler.this.tryIntercept((com.bytedance.sdk.openadsdk.core.settings2.AdInfo2) null, (com.bytedance.sdk.openadsdk.core.mk.d.hc) null, map)) {
                    return;
                }
                AdClickHandler.this.dispatchOrNotify(map, true);
            }
        };
        com.bytedance.sdk.openadsdk.core.mk.b.hc.hc.d(map, callback);
        return callback;
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.mk.d.u createItemClickListener(final Map<String, Object> map, final ParamsBuilder<Object> paramsBuilderMap) {
        final int actionType = BaseAdAction.extractActionType(paramsBuilderMap);
        return new com.bytedance.sdk.openadsdk.core.mk.d.u() {
            @Override
            public void onItemClick() {
                // The launcher runs only when the ad is not yet marked clicked and ol() is false,
                // and it gets an empty extra map. In every other case the parameters go to the
                // bridge.
                if (!clicked && !adInfo.ol()) {
                    com.bytedance.sdk.openadsdk.core.tt.d.d.hc.d launcher = new com.bytedance.sdk.openadsdk.core.tt.d.d.hc.d(adInfo, context, codeId, AppEnvUtils.mapSchemeToCode(codeId));
                    launcher.b(true);
                    launcher.d(new HashMap());
                    return;
                }
                com.bytedance.sdk.openadsdk.core.mk.b.hc.hc.hc(1, actionType);
                paramsBuilderMap.remove(StringHelper.getString(""));
                // Request 17 with the builder as argument 0, the same request type that sendToHost
                // uses.
                apiCaller.apply(UiStringHelper.getAdLoaderForType(17, Void.class).d(0, paramsBuilderMap).hc());
            }
        };
    }

    @Override
    public void reportClick(boolean flag, int interactionType) {
        com.bytedance.sdk.openadsdk.core.mk.b.hc.hc.d(flag, com.bytedance.sdk.openadsdk.core.mk.b.hc.hc.d(this.adInfo, this.ignoreBlockState), interactionType);
    }
}
