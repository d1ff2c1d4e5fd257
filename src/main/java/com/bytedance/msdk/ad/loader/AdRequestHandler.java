/*
 * Answers coded messages from a plugin-side loader on behalf of one ad request and its
 * AbstractAdLoader. apply casts its argument to a SparseArray, and dispatch reads an action code
 * and a wanted return class from it. Depending on the code, dispatch forwards errors or ad lists
 * to the loader, answers queries from the AdWrapper, or builds an ad bridge for the slot's type
 * and mode. Other codes store a function for string queries or start a load through a provider
 * adapter. Cases that return nothing fall through to DefaultValues.zeroValueOf for the requested
 * class. queryPluginString works only after a code 8138 message has stored requestFunction.
 */
package com.bytedance.msdk.ad.loader;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.adinfo.AdInfo2;
import com.bytedance.msdk.core.provider.ProviderUtils;
import com.bytedance.msdk.core.listener.provider.adapter.AdAdapter;
import com.bytedance.msdk.core.adn.provider.loader.AdLoadCallbackAdapter;
import com.bytedance.msdk.core.defaults.DefaultValues;
import com.bytedance.msdk.mediation.adapter.BannerAdBridge;
import com.bytedance.msdk.adapter.ExpressAdBridge;
import com.bytedance.msdk.mediation.adapter.FullVideoAdBridge;
import com.bytedance.msdk.mediation.adapter.InterstitialAdBridge;
import com.bytedance.msdk.adapter.NativeAdBridge;
import com.bytedance.msdk.mediation.adapter.RewardVideoAdBridge;
import com.bytedance.msdk.mediation.request.AdWrapper;
import com.bytedance.msdk.sdkinfo.AdEventCallback;
import com.bytedance.sdk.openadsdk.message.EventMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.download.core.ValueSetBuilder;

public class AdRequestHandler implements Function {

    /**
     * Set by a code 8138 message; while it is null, queryPluginString returns null.
     */
    public Function<SparseArray<Object>, Object> requestFunction;
    /**
     * Taken from the slot in the constructor; together with adMode it selects the bridge in
     * createAdapter and the provider adapter for code 20000.
     */
    public int adType;
    public AdSlot2 adSlot;
    public int adMode;
    public AdWrapper adRequest;
    /**
     * Receives every forwarded outcome; only the code 20000 callbacks check it for null.
     */
    public AbstractAdLoader callback;
    /**
     * Taken from the request's ad info; if it is null, code 20000 reports failure instead of
     * loading.
     */
    public AdInfo2 adLoadContext;

    public Object dispatch(SparseArray<Object> args) {
        // A null argument returns null, not the zero value of a requested class.
        if (args == null) {
            return null;
        }
        final ValueSetBuilder.ValueSetImpl valueSet = (ValueSetBuilder.ValueSetImpl)
                new ValueSetBuilder(args).build();
        // The action code and the expected return class are read from two fixed negative keys.
        final int code = valueSet.intValue(-99999987);
        Class cls = valueSet.objectValue(-99999985, Class.class);
        // Code 8108 reads the error code and message from keys 8014 and 8015 and sends them
        // through callbackError's once-only gate.
        if (code == 8108) {
            int errorCode = valueSet.intValue(8014);
            String error = valueSet.stringValue(8015);
            callback.callbackError(new AdError2(errorCode, error));
        } else if (code == 8112) {
            // The callback arrives either as an AdEventCallback or as a Function that returns one
            // when applied to a code -99999977 message. Any other value leaves the list empty, but
            // the error is still forwarded with that empty list.
            Object listener = valueSet.objectValue(8303, Function.class);
            Object adEventCallback = listener;
            int errorCode = valueSet.intValue(8014);
            String error = valueSet.stringValue(8015);
            ArrayList<AdEventCallback> callbacks = new ArrayList<>(1);
            if (adEventCallback instanceof AdEventCallback) {
                callbacks.add((AdEventCallback) adEventCallback);
            } else if (adEventCallback instanceof Function) {
                adEventCallback = ((Function) listener).apply(EventMessage.obtain().withCode(-99999977).build());
                if (adEventCallback instanceof AdEventCallback) {
                    callbacks.add((AdEventCallback) adEventCallback);
                }
            }
            callback.callbackAdsWithError(callbacks, new AdError2(errorCode, error));
        } else if (code == 8107) {
            // Each element is unwrapped as in code 8112 and unusable ones are skipped. A null or
            // empty list still calls callbackAds with an empty list, which sets callbackSent.
            List ls = valueSet.objectValue(8303, List.class);
            List<AdEventCallback> callbacks = new ArrayList<>();
            if (ls != null && !ls.isEmpty()) {
                for (Object adEventCallback : ls) {
                    if (adEventCallback instanceof AdEventCallback) {
                        callbacks.add((AdEventCallback) adEventCallback);
                    } else if (adEventCallback instanceof Function) {
                        adEventCallback = ((Function) adEventCallback).apply(EventMessage.obtain().withCode(-99999977).build());
                        if (adEventCallback instanceof AdEventCallback) {
                            callbacks.add((AdEventCallback) adEventCallback);
                        }
                    }
                }
            }
            callback.callbackAds(callbacks);
        } else if (code == 8127) {
            // createAdapter returns null when type and mode match no bridge, and that null is
            // returned as is.
            return createAdapter();
        } else if (code == 8110) {
            return adRequest.getAdnSlotId();
        } else if (code == 8136) {
            return adRequest.getCustomConfig();
        } else if (code == 8141) {
            return adRequest.getBiddingType();
        } else if (code == 8137) {
            return adRequest.getExtraParams();
        } else if (code == 8226) {
            return adRequest.getRequestId();
        } else if (code == 8138) {
            // Stores the plugin's request function, then falls through to the zero-value return.
            requestFunction = valueSet.objectValue(8043, Function.class);
        } else if (code == 8210) {
            // Gives the plugin the loader's errorSent flag.
            return this.callback.isErrorSent();
        } else if (code == 20000) {
            final Function callback = valueSet.objectValue(10010, Function.class);
            String sdkNum = valueSet.objectValue(10011, String.class);
            Context context = valueSet.objectValue(10000, Context.class);
            // All four inputs must be present, otherwise failure is reported on the slot and no
            // load starts; the context is not checked.
            if (callback != null && !TextUtils.isEmpty(sdkNum) && adSlot != null && adLoadContext != null) {
                // reportShown is called on the slot before the load starts, and reportFailed is
                // called when no adapter matches the sdk number, type and mode.
                AdAdapter adAdapter = ProviderUtils.createAdapter(sdkNum, adType, adMode);
                if (adAdapter != null) {
                    ProviderUtils.reportShown(adSlot);
                    adAdapter.loadAd(context, callback, adSlot, adLoadContext, new AdLoadCallbackAdapter() {
                        @Override
                        public void onError(int errCode, String errMsg) {
                            // The outer field is reached through AdRequestHandler.this because
                            // local names called callback shadow it in these scopes.
                            if (AdRequestHandler.this.callback != null) {
                                AdRequestHandler.this.callback.callbackError(new AdError2(errCode, errMsg));
                            }
                        }

                        @Override
                        public void onAdLoaded(AdEventCallback callback, AdError2 error) {
                            if (AdRequestHandler.this.callback != null) {
                                // callbackAdWithError wraps the ad in a one-element list, and the
                                // ad is dropped if an error was already sent.
                                AdRequestHandler.this.callback.callbackAdWithError(callback, error);
                            }
                        }

                        @Override
                        public void onAdsLoaded(List<AdEventCallback> callbacks) {
                            if (AdRequestHandler.this.callback != null) {
                                AdRequestHandler.this.callback.callbackAds(callbacks);
                            }
                        }
                    });
                } else {
                    ProviderUtils.reportFailed(adSlot);
                }
            } else {
                ProviderUtils.reportFailed(adSlot);
            }
        }
        return DefaultValues.zeroValueOf(cls);
    }

    /**
     * Type, mode and ad info are read at construction, so a null slot or request throws here.
     */
    public AdRequestHandler(AdSlot2 adSlot, AdWrapper adRequest, AbstractAdLoader callback) {
        this.adType = adSlot.getAdType();
        this.adSlot = adSlot;
        adMode = adRequest.getAdMode();
        this.adRequest = adRequest;
        this.callback = callback;
        this.adLoadContext = adRequest.getAdInfo();
    }

    /**
     * Static accessor for the loader this handler forwards to.
     */
    public static AbstractAdLoader getCallback(AdRequestHandler handler) {
        return handler.callback;
    }

    // Picks the ad object by ad type and, for some types, by ad mode.
    private AdEventCallback createAdapter() {
        // For example, type 5 with mode 3 gives a banner bridge and any other mode a native
        // bridge. Type 7 gives a full video bridge only for mode 7. Type 10 with a mode other than
        // 1 or 2, or an unlisted type such as 4 or 6, gives null.
        switch (this.adType) {
            case 1:
                return new BannerAdBridge(adRequest);
            case 2:
                return new InterstitialAdBridge(adRequest);
            case 3:
                return new ExpressAdBridge(adRequest);
            case 5:
                if (adMode == 4) return new NativeAdBridge(adRequest, callback);
                if (adMode == 3) return new BannerAdBridge(adRequest);
                if (adMode == 5) return new NativeAdBridge(adRequest, callback);
                return new NativeAdBridge(adRequest, callback);
            case 7:
                if (adMode == 6) return new RewardVideoAdBridge(adRequest);
                if (adMode == 7) return new FullVideoAdBridge(adRequest);
                return new RewardVideoAdBridge(adRequest);
            case 8:
                return new FullVideoAdBridge(adRequest);
            case 9:
                return new NativeAdBridge(adRequest, callback);
            case 10:
                if (adMode == 1) return new InterstitialAdBridge(adRequest);
                if (adMode == 2) return new FullVideoAdBridge(adRequest);
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public Object apply(Object map) {
        // A non-SparseArray argument throws ClassCastException, and null passes through to
        // dispatch, which returns null.
        return dispatch((SparseArray<Object>) map);
    }

    public String queryPluginString(Context context, String key, Object data) {
        // Sends code 8139 with context, key and data under keys 8009, 8007 and 8044 and asks for a
        // String. Any non-String result, including null, yields null.
        if (requestFunction != null) {
            SparseArray<Object> parameters = EventMessage.obtain()
                    .withCode(8139)
                    .put(8009, context)
                    .put(8007, key)
                    .put(8044, data).returnType(String.class).build();
            Object result = this.requestFunction.apply(parameters);
            if (result instanceof String) {
                return result.toString();
            }
        }
        return null;
    }
}
