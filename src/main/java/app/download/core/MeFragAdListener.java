/*
 * Puts a loaded native ad into the me-page fragment's ad container, or hides the container when
 * loading fails. On success it records the show time, builds the ad view from the node's view
 * provider and binding data, and attaches it. When the provider's session has parameters, it also
 * records the show with AdRules and adds one to a per-tag, per-id show counter in SharedPrefs. An
 * analytics event is reported for every load that finds the container, even when no view was
 * built.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.dl.leidian.loud.R;
import com.dl.leidian.loud.speaker.setting.ui.MeFragNew;

import org.jetbrains.annotations.NotNull;

/**
 * 我的页面广告加载结果的处理
 */
public final class MeFragAdListener implements AdResultListener {

    public final MeFragNew fragment;
    /**
     * Timestamp passed in by whoever creates the listener; written to MeFragNew.lastAdShowTime
     * when an ad loads.
     */
    public final long curtime;

    public MeFragAdListener(MeFragNew self, long curtime) {
        fragment = self;
        this.curtime = curtime;
    }

    @Override
    public void onAdLoaded(@NotNull AdResult adResultWrapper) {

        KotlinChecks.checkNotNullParameter(adResultWrapper, StringHelper.getString(""));

        RelativeLayout adRootLayout = (RelativeLayout) fragment.findChildView(R.id.me_frag_ad_container);
        if (adRootLayout != null) {

            MeFragNew.lastAdShowTime = curtime;
            adRootLayout.setVisibility(View.VISIBLE);

            // The cast expects each AdResult passed here to be an AdResultWrapper; any other type
            // throws ClassCastException.
            NativeAdNode ad = ((AdResultWrapper) adResultWrapper).ad;

            AdSession config =
                    ad.viewProvider == null
                    ? null
                    : ad.viewProvider.config;
            SmartAdParams h = config == null ? null : config.config;

            View adContent = null;
            if (ad.viewProvider != null) {
                AdRequestContext bindingData = ad.bindingData;
                AdViewProvider viewProvider = ad.viewProvider;

                if (bindingData != null) {
                     adContent = viewProvider.createView(adRootLayout, bindingData);
                    if (adContent != null) {
                        // A view can have only one parent, so a view left attached from an earlier
                        // show is detached first; otherwise addView would throw.
                        ViewParent adparent = adContent.getParent();
                        if (adparent != null) {
                            ((ViewGroup) adparent).removeView(adContent);
                        }

                        adRootLayout.setVisibility(View.VISIBLE);
                        adRootLayout.addView(adContent);
                        if (h != null) {
                            AdRules.recordShow(ad.adTag, h.id);

                            // 展示次数加一
                            StringBuilder sb = new StringBuilder();
                            sb.append(AdRules.KEY_PREFIX);
                            sb.append(StringHelper.getString(StringHelper.getString("")));
                            sb.append(ad.adTag);
                            sb.append(StringHelper.getString(StringHelper.getString("")));
                            int i = h.id;
                            sb.append(i);
                            String sb2 = sb.toString();
                            // Reads, increments and writes back the counter under a key made of
                            // the prefix, the tag and the parameter id; the first show stores 1.
                            SharedPrefs.putIntPref(sb2, SharedPrefs.getIntPref(sb2, 0) + 1);
                        }
                    }
                }
            }

            StringHelper.getString(StringHelper.getString(""));
            AnalyticsEvents.reportEventT(ad.adTag, ad.adSource.mName);
        }
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onError(@NotNull String s) {

        KotlinChecks.checkNotNullParameter(s, StringHelper.getString(""));

        RelativeLayout adLay = (RelativeLayout) fragment.findChildView(R.id.me_frag_ad_container);
        // Throws when the container is missing, whereas onAdLoaded just does nothing in that case.
        KotlinChecks.checkNotNullField(adLay, StringHelper.getString(""));

        adLay.setVisibility(View.GONE);
    }

}
