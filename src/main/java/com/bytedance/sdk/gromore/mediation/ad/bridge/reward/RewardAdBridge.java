/*
 * Adapts an AuctionAd to the BaseAdBridge contract used on the openadsdk side. The constructor
 * registers two AdCallbackHandlers on the ad, one for interaction and one for display, and each
 * forwards lifecycle events to its RewardEventListener field. Those fields are read when an event
 * fires, so listeners may be set after construction. Reward verifications from either handler go
 * through forwardEvent, which flattens the provider's amount, name and extras into a Bundle. The
 * remaining methods pass show, download, event and session calls to the ad, mostly guarded against
 * a null ad.
 */
package com.bytedance.sdk.gromore.mediation.ad.bridge.reward;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.listener.ad.AdCategory;
import com.bytedance.msdk.api.listener.ad.reward.AdCallbackHandler;
import com.bytedance.msdk.api.reward.AdStateProvider;
import com.bytedance.msdk.core.auction.AuctionAd;
import com.bytedance.sdk.gromore.debug.util.DebugLogger;
import com.bytedance.sdk.gromore.debug.util.RewardAdapter;
import com.bytedance.sdk.openadsdk.ad.common.base.BaseAdBridge;
import com.bytedance.sdk.openadsdk.ad.common.listener.AdEventListener;
import com.bytedance.sdk.openadsdk.ad.common.listener.AdProgressListener;
import com.bytedance.sdk.openadsdk.mediation.manager.api.ad.reward.AdAdapter;
import com.bytedance.sdk.openadsdk.reward.api.ad.listener.RewardEventListener;
import com.bytedance.sdk.openadsdk.reward.api.ad.listener.RewardOptions;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class RewardAdBridge extends BaseAdBridge {
    /**
     * May be null; every method that uses it checks for null first except getAdapter, which wraps
     * it as it is.
     */
    public AuctionAd ad;
    /**
     * Target of the display handler; until setDisplayListener is called, those events are dropped.
     */
    public RewardEventListener displayListener;
    /**
     * Target of the interaction handler; until setInteractionListener is called, those events are
     * dropped.
     */
    public RewardEventListener interactionListener;

    public RewardAdBridge(AuctionAd ad) {
        this.ad = ad;
        // Handlers are installed once here and read the listener fields at event time, so later
        // setter calls take effect without registering again.
        registerCallbacks();
    }

    private void registerCallbacks() {
        // With no ad nothing is registered, so no listener will ever receive lifecycle or reward
        // events.
        if (ad == null) {
            return;
        }

        ad.setInteractionCallback(new AdCallbackHandler() {
            @Override
            public void onShowFailed(AdError2 adError) {

            }

            @Override
            public void onRewardVerified(AdStateProvider rewardItem) {
                // Rewards from the interaction handler go to interactionListener, while the
                // display handler routes the same event to displayListener.
                forwardEvent(rewardItem, interactionListener, StringHelper.getString(""));
            }

            @Override
            public void onAdClosed() {
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
            }

            @Override
            public void onAdClicked() {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }

            @Override
            public void onVideoCompleted() {
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoSkipped() {
                if (interactionListener != null) {
                    interactionListener.onSkip();
                }
            }

            @Override
            public void onVideoFailed() {
                if (interactionListener != null) {
                    interactionListener.onVideoError();
                }
            }

            @Override
            public void onAdShown() {
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }
        });

        ad.setDisplayCallback(new AdCallbackHandler() {
            @Override
            public void onShowFailed(AdError2 adError) {

            }

            @Override
            public void onRewardVerified(AdStateProvider rewardItem) {
                // Same conversion as the interaction handler, but delivered to displayListener.
                forwardEvent(rewardItem, displayListener, StringHelper.getString(""));
            }

            @Override
            public void onAdClosed() {
                if (displayListener != null) {
                    displayListener.onAdClose();
                }
            }

            @Override
            public void onAdClicked() {
                if (displayListener != null) {
                    displayListener.onAdClick();
                }
            }

            @Override
            public void onVideoCompleted() {
                if (displayListener != null) {
                    displayListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoSkipped() {
                if (displayListener != null) {
                    displayListener.onSkip();
                }
            }

            @Override
            public void onVideoFailed() {
                if (displayListener != null) {
                    displayListener.onVideoError();
                }
            }

            @Override
            public void onAdShown() {
                if (displayListener != null) {
                    displayListener.onAdShow();
                }
            }
        });
    }


    // Copies the reward details into a bundle and passes them to the listener
    private void forwardEvent(AdStateProvider adStateProvider, RewardEventListener target, String tag) {
        // The provider is logged before the listener check, so it is dumped even when nobody
        // receives the reward.
        DebugLogger.dump(adStateProvider, tag);
        if (target == null) {
            return;
        }

        // A null provider leads to no listener call at all.
        if (adStateProvider != null) {
            boolean rewardVerify = adStateProvider.isVerified();
            float price = adStateProvider.getAmount();
            String priceString = adStateProvider.getRewardName();
            Map<String, Object> params = adStateProvider.getExtras();
            // Missing extras become an empty map, so every lookup below finds nothing and each
            // optional field is skipped.
            if (params == null) {
                params = new HashMap<>();
            }

            // The amount given to onRewardArrived comes from the extras, not from getAmount, and
            // stays 0 unless that entry is an Integer; a Long 5, for example, still yields 0.
            int rewardAmount = 0;
            Object rewardAmountObject = params.get(StringHelper.getString(""));
            if (rewardAmountObject instanceof Integer) {
                rewardAmount = (int) rewardAmountObject;
            }

            Bundle bundle;
            Object extraBundle = params.get(StringHelper.getString(""));
            // A Bundle already in the extras is reused and written into directly, so the entries
            // added below also appear in that same object; otherwise a fresh Bundle is used.
            if (extraBundle instanceof Bundle) {
                bundle = (Bundle) extraBundle;
            } else {
                bundle = new Bundle();
            }

            // The reward name and the float amount from the provider are written in every case,
            // even when the name is null.
            bundle.putString(StringHelper.getString(""), priceString);
            bundle.putFloat(StringHelper.getString(""), price);

            // Each optional extra is copied only when its value has the expected type, so an
            // absent or wrongly typed entry leaves that key out of the bundle instead of failing.
            Object object = params.get(StringHelper.getString(""));
            if (object instanceof Boolean) {
                bundle.putBoolean(StringHelper.getString(""), (Boolean) object);
            }
            object = params.get(StringHelper.getString(""));
            if (object instanceof String) {
                bundle.putString(StringHelper.getString(""), (String) object);
            }
            object = params.get(StringHelper.getString(""));
            if (object instanceof Integer) {
                bundle.putInt(StringHelper.getString(""), (Integer) object);
            }
            object = params.get(StringHelper.getString(""));
            if (object instanceof String) {
                bundle.putString(StringHelper.getString(""), (String) object);
            }
            object = params.get(StringHelper.getString(""));
            // rewardType and adnName keep the defaults 0 and an empty string when absent, because
            // both are also passed to onRewardVerify.
            int rewardType = 0;
            if (object instanceof Integer) {
                rewardType = (Integer) object;
                bundle.putInt(StringHelper.getString(""), rewardType);
            }
            object = params.get(StringHelper.getString(""));
            String adnName = "";
            if (object instanceof String) {
                adnName = (String) object;
                bundle.putString(StringHelper.getString(""), adnName);
            }
            object = params.get(StringHelper.getString(""));
            if (object instanceof String) {
                bundle.putString(StringHelper.getString(""), (String) object);
            }
            object = params.get(StringHelper.getString(""));
            if (object instanceof String) {
                bundle.putString(StringHelper.getString(""), (String) object);
            }

            // onRewardArrived is called for every non-null provider, while onRewardVerify follows
            // only when the boolean check below returns true.
            target.onRewardArrived(rewardVerify, rewardAmount, bundle);
            if (com.bytedance.msdk.d.b.hc.d(StringHelper.getString(""))) {
                // The int cast truncates the float amount toward zero, so 2.9 becomes 2, and a
                // null reward name is replaced by an empty string.
                target.onRewardVerify(
                        rewardVerify,
                        (int) price,
                        priceString == null ? "" : priceString, rewardType, adnName
                );
            }

        }
    }


    @Override
    public void setDownloadListener(AdProgressListener progressListener) {
        if (ad != null) {
            ad.setDownloadCallback(new AdCategory() {
                @Override
                public void onDownloadStart() {

                }

                @Override
                public void onDownloadIdle() {
                    if (progressListener != null) {
                        progressListener.onIdle();

                    }

                }

                @Override
                public void onDownloadPause(long millisUntilFinished, long downloadProgress, @Nullable String applicationName,
                              @Nullable String applicationPackage) {
                    if (progressListener != null) {
                        progressListener.onDownloadPaused(millisUntilFinished, downloadProgress, applicationName, applicationPackage);

                    }
                }

                @Override
                public void onDownloadFail(long millisUntilFinished, long downloadProgress, @Nullable String applicationName,
                               @Nullable String applicationPackage) {
                    if (progressListener != null) {
                        progressListener.onDownloadFailed(millisUntilFinished, downloadProgress, applicationName, applicationPackage);

                    }
                }

                @Override
                public void onDownloadComplete(long millisUntilInstalled, @Nullable String applicationName,
                              @Nullable String applicationPackage) {
                    if (progressListener != null) {
                        progressListener.onDownloadFinished(millisUntilInstalled, applicationName, applicationPackage);

                    }
                }

                @Override
                public void onDownloadProgress(long millisUntilInstalled, long downloadProgress, int i, int j,
                              @Nullable String applicationName, @Nullable String applicationPackage) {
                    if (progressListener != null) {
                        progressListener.onDownloadActive(millisUntilInstalled, downloadProgress, applicationName, applicationPackage);

                    }
                }

                @Override
                public void onAppInstalled(@Nullable String applicationName, @Nullable String applicationPackage) {
                    if (progressListener != null) {
                        progressListener.onInstalled(applicationName, applicationPackage);

                    }
                }


            });
        }
    }

    @Override
    public void setAdEventListener(AdEventListener adEventListener) {
        if (ad != null) {
            // The listener is handed to the ad as it is, without a wrapper.
            ad.setEventListener(adEventListener);
        }
    }

    @Override
    public AdAdapter getAdapter() {
        // A new wrapper and adapter are built on each call, around the current ad even when it is
        // null.
        return new RewardAdapter(new AdWrapper(ad));
    }

    @Override
    public void show(Activity activity) {
        if (ad != null) {
            ad.showAd(activity);
        }
    }

    @Override
    public void show(Activity activity, Object extra, String scene) {
        if (ad != null) {
            ad.showAd(activity, extra, scene);
        }
    }


    @Override
    public int getEcpm() {
        // -1 stands for no ad; otherwise the ad's current price is returned.
        return ad != null ? ad.getCurrentPrice() : -1;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public long getExpireTimestamp() {
        // Long.MAX_VALUE means this bridge never reports an expiry time.
        return Long.MAX_VALUE;
    }


    @Override
    public void setRewardOptions(RewardOptions rewardOptions) {
        if (ad != null) {
            // The options start the ad's session; with no ad they are ignored.
            ad.initSession(rewardOptions);
        }
    }

    @Override
    public void setInteractionListener(RewardEventListener listener) {
        interactionListener = listener;
    }

    @Override
    public void setDisplayListener(RewardEventListener listener) {
        displayListener = listener;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        // Report params come straight from the ad, and the result is null when there is no ad.
        return ad != null ? ad.getReportParams() : null;
    }



    @Override
    public void setPrice(Double price) {

    }

    @Override
    public void reportBidResult(Double mMBiddingPrice, String auctionPrice, String msg) {

    }

    @Override
    public void setBiddingPrice(Double mMBiddingPrice) {

    }
}
