/*
 * Requests an aggregated ad batch for the current reward scene when a local feature switch is on,
 * and passes the request's callbacks on to the listeners held by the shared reward context. onBind
 * starts the request only when both the scene and the switch are present. onAdsLoaded forwards a
 * non-empty result only if its first template passes the cache check, and it saves a cache entry
 * first. onError and onRequestResult are forwarded to every registered callback with no condition.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.adload.AdRequester;
import com.kwad.components.core.adload.AdResultItem;
import com.kwad.sdk.core.local.LocalStore;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.TemplateStorage;

import java.util.List;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class AdLoadPresenter extends BasePresenter implements AdRequester.Callback2 {
    @Override
    public final void onBind() {
        super.onBind();

        boolean featureEnabled = LocalStore.isFeatureEnabled();
        String tag = StringHelper.getString("");
        UiStringHelper.logBooleanKwad(new StringBuilder(StringHelper.getString("")), featureEnabled, tag);
        // Both conditions must hold. With a null scene or the switch off, no request is made and
        // no callback ever fires.
        if (this.rewardContext.mAdTemplate.mAdScene != null && featureEnabled) {
            AdRequester.requestAggregation(this.rewardContext.mAdTemplate.mAdScene, this);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }

    @Override
    public final void onAdsLoaded(@Nullable List<AdResultItem> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(list.size()).toString());
        // Only the first item decides cacheability for the whole list. The other items are
        // forwarded but never checked.
        AdTemplate adTemplate = list.get(0).getAdTemplate();
        boolean canCache = TemplateStorage.isCacheable(adTemplate);

        List<AdRequester.Callback2> listener = this.rewardContext.getCallbacks();
        // If the first template is not cacheable, the list is dropped quietly and listeners get
        // neither onAdsLoaded nor onError.
        if (canCache) {
            LocalStore.saveCache(TemplateStorage.getCacheKey(adTemplate), TemplateStorage.getCacheType(adTemplate));
            if (listener != null) {
                for (AdRequester.Callback2 callback : listener) {
                    callback.onAdsLoaded(list);
                }
            }
        }
    }

    @Override
    public final void onError(int code, String msg) {
        List<AdRequester.Callback2> listener = this.rewardContext.getCallbacks();
        if (listener != null) {
            for (AdRequester.Callback2 callback : listener) {
                callback.onError(code, msg);
            }
        }
    }

    @Override
    public final void onRequestResult(int i) {
        List<AdRequester.Callback2> listener = this.rewardContext.getCallbacks();
        if (listener != null) {
            for (AdRequester.Callback2 callback : listener) {
                callback.onRequestResult(i);
            }
        }
    }
}
