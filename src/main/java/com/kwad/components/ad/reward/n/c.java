/*
 * Fills an app-install panel from an ad template and keeps its start button text in step with
 * download state. The constructor looks up the child views. c(adTemplate, z) copies the values
 * gathered by the nested b into those views. a(ApkDownloadHelper) registers this object so the
 * download callbacks rewrite the start button. Taps on the install views reach the a_2 listener
 * through e, which also sets zo. A runnable posted 1600 ms after each bind calls zp.it() only
 * while zo is still false. ko() undoes the registration and the pending post.
 */
package com.kwad.components.ad.reward.n;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.sdk.R;
import com.kwad.components.ad.reward.config.RewardConfigs2;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.download.listener.SimpleDownloadListener;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.widget.KSRatingBar;

import java.util.List;

import app.download.core.StringHelper;

public final class c extends SimpleDownloadListener implements com.kwad.sdk.widget.d {
    public View zd;
    public KSRatingBar zl;
    public Button zf;
    public View ze;
    public AdTemplate mAdTemplate;
    public a_2 zn;
    public ImageView zi;
    public Button zg;
    public TextView zj;
    public TextView zk;
    public TextView zh;
    public KsAppTagsView zm;
    public Runnable zq;
    public ApkDownloadHelper mApkDownloadHelper;
    public com.kwad.components.ad.j.a_2 zp;
    /**
     * Becomes true the first time an install tap is forwarded and is never cleared here, so after
     * any tap the delayed runnable skips zp.it() for the rest of this object's life.
     */
    public volatile boolean zo = false;

    public c(View view) {
        zd = view;
        initView();
        zp = new com.kwad.components.ad.j.a_2(view);
    }

    // Only clicks on the install views are forwarded to the listener
    private void e(View view, boolean z) {
        int id = view.getId();
        if (id == R.id.ksad_reward_apk_info_install_container
                || id == R.id.ksad_reward_apk_info_install_action
                || id == R.id.ksad_reward_apk_info_install_start) {
            com.kwad.sdk.core.log.Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            zo = true;
            // Without a listener the tap is still recorded in zo but goes nowhere else; the
            // listener always receives 1 as its second argument.
            if (zn != null) {
                zn.d(z, 1);
            }
        }
    }

    private void initView() {
        zf = (Button) zd.findViewById(R.id.ksad_reward_apk_info_install_action);
        zg = (Button) zd.findViewById(R.id.ksad_reward_apk_info_install_start);
        ze = zd.findViewById(R.id.ksad_reward_apk_info_install_container);
        zi = (ImageView) zd.findViewById(R.id.ksad_reward_apk_info_icon);
        zh = (TextView) zd.findViewById(R.id.ksad_reward_apk_info_name);
        zj = (TextView) zd.findViewById(R.id.ksad_reward_apk_info_desc);
        zl = (KSRatingBar) zd.findViewById(R.id.ksad_reward_apk_info_score);
        zm = (KsAppTagsView) zd.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    @Override
    public final void a(View view) {
        // a(View) forwards with z true, while b(View) forwards with false and only when
        // d.ea(mAdTemplate) holds.
        e(view, true);
    }

    public final void a(a_2 listener) {
        zn = listener;
    }

    public final void a(ApkDownloadHelper helper) {
        // A null helper just clears the field; a non-null one gets this object as a download
        // listener until ko() removes it.
        mApkDownloadHelper = helper;
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.addDownloadListener(this);
        }
    }

    @Override
    public final void b(View view) {
        if (com.kwad.sdk.core.response.b.d.ea(mAdTemplate)) {
            e(view, false);
        }
    }

    @Override
    public final void onDownloadStarted() {
    }

    public final void c(AdTemplate adTemplate, boolean z) {
        // The template is stored even when b.Y returns null, which happens only for a null
        // template; then no view is touched and nothing is posted.
        mAdTemplate = adTemplate;
        b fromTemplate = b.Y(adTemplate);
        if (fromTemplate == null) {
            return;
        }
        KSImageLoader.loadAppIcon(zi, b.a(fromTemplate), adTemplate, 12);
        zh.setText(b.b(fromTemplate));
        zj.setText(b.c(fromTemplate));
        zl.setStar(b.d(fromTemplate));
        // This is the same matchesConfig test that decides b.zu in b.Y: when it holds, the start
        // button shows the aE text and the rating bar is visible, otherwise a fixed string is
        // shown and the rating bar is hidden.
        if (AdInfoHelper.matchesConfig(adTemplate,
                RewardConfigs2.shouldCloseDirectly(AdInfoHelper.getAdInfo(adTemplate)))) {
            zg.setText(
                    com.kwad.sdk.core.response.b.a_2.aE(AdInfoHelper.getAdInfo(mAdTemplate)));
            zl.setVisibility(View.VISIBLE);
        } else {
            zg.setText(
                    StringHelper.getString(""));
            zl.setVisibility(View.GONE);
        }
        // kq() formats b.zv with b.zu as its single argument, so this text carries the button
        // number chosen in b.Y.
        zf.setText(fromTemplate.kq());
        zf.setClickable(true);
        zg.setClickable(true);
        ze.setClickable(true);
        new com.kwad.sdk.widget.h(zf, this);
        new com.kwad.sdk.widget.h(zg, this);
        new com.kwad.sdk.widget.h(ze, this);
        List tags = b.e(fromTemplate);
        // tags.size() is read without a null check, so b.e must return a list. With z true and an
        // empty list, the second description view replaces the first and shows the same
        // description.
        if (z && tags.size() == 0) {
            zj.setVisibility(View.GONE);
            zk = (TextView) zd.findViewById(R.id.ksad_reward_apk_info_desc_2);
            zk.setVisibility(View.VISIBLE);
            zk.setText(b.c(fromTemplate));
        }
        if (tags.size() == 0) {
            zm.setVisibility(View.GONE);
        }
        zm.setAppTags(tags);
        // The runnable is created once and reused by later binds, and each bind posts it again.
        // ko() removes every pending post and nulls it, so the next bind builds a new one.
        if (zq == null) {
            zq = new Runnable() {
                @Override
                public final void run() {
                    // The container height is only logged; the decision rests on zo alone.
                    int height = ze.getHeight();
                    com.kwad.sdk.core.log.Logger2.d(StringHelper.getString(""), hashCode() + StringHelper.getString("") + height);
                    if (!zo) {
                        zp.it();
                    }
                }
            };
        }
        ze.postDelayed(zq, 1600L);
    }

    public final void f(String text, int i) {
        // The text is applied only when the button exists, the text is non-null and i is non-zero;
        // i has no other effect.
        if (zg == null || text == null || i == 0) {
            return;
        }
        zg.setText(text);
    }

    public final void ko() {
        // Each step checks for null, so ko() may run before any helper is set or any bind
        // happened.
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.removeDownloadListener(this);
        }
        if (zp != null) {
            zp.ko();
        }
        if (ze != null && zq != null) {
            ze.removeCallbacks(zq);
            zq = null;
        }
    }

    public final void kp() {
        zp.mU();
    }

    @Override
    public final void onDownloadFailed() {
        // onDownloadFailed and onIdle both restore the aE text, onDownloadFinished uses cl and
        // onInstalled uses ac; without a bound template each falls back to a fixed string.
        String charSequence = StringHelper.getString("");
        if (mAdTemplate != null) {
            charSequence = com.kwad.sdk.core.response.b.a_2.aE(AdInfoHelper.getAdInfo(mAdTemplate));
        }
        zg.setText(charSequence);
    }

    @Override
    public final void onDownloadFinished() {
        String charSequence = "";
        if (mAdTemplate != null) {
            charSequence = com.kwad.sdk.core.response.b.a_2.cl(mAdTemplate);
        }
        zg.setText(charSequence);
    }

    @Override
    public final void onIdle() {
        String charSequence = StringHelper.getString("");
        if (mAdTemplate != null) {
            charSequence = com.kwad.sdk.core.response.b.a_2.aE(AdInfoHelper.getAdInfo(mAdTemplate));
        }
        zg.setText(charSequence);
    }

    @Override
    public final void onInstalled() {
        String charSequence = StringHelper.getString("");
        if (mAdTemplate != null) {
            charSequence = com.kwad.sdk.core.response.b.a_2.ac(AdInfoHelper.getAdInfo(mAdTemplate));
        }
        zg.setText(charSequence);
    }

    @Override
    public final void onPaused(int progress) {
        super.onPaused(progress);
        // A progress of 0 leaves the button as it is. Any other value first calls zp.mU() and then
        // shows the do__3 text for that progress. onProgressUpdate follows the same rule, using
        // dn.
        if (progress != 0) {
            zp.mU();
            zg.setText(com.kwad.sdk.core.response.b.a_2.do__3(progress));
        }
    }

    @Override
    public final void onProgressUpdate(int progress) {
        if (progress != 0) {
            zp.mU();
            zg.setText(com.kwad.sdk.core.response.b.a_2.dn(progress));
        }
    }

    public interface a_2 {
        void d(boolean z, int type);
    }

    public static final class b {
        public int zu = 15;
        public String appName;
        public String qF;
        public String qG;
        public List<String> zt;
        public float zs;
        public String zv;

        public static b Y(AdTemplate adTemplate) {
            // Only a null template yields null; otherwise every field is filled. e.O(adTemplate)
            // picks the source for both appName and qF (passed to loadAppIcon). The matchesConfig
            // test picks whether zu comes from RewardConfigs2 or AppConfigManager, which always
            // replaces the default of 15.
            if (adTemplate == null) {
                return null;
            }
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            b appInfo = new b();
            appInfo.appName = com.kwad.sdk.core.response.b.e.O(adTemplate)
                    ? com.kwad.sdk.core.response.b.a_2.ax(adInfo) : com.kwad.sdk.core.response.b.a_2.av(adInfo);
            appInfo.zs = com.kwad.sdk.core.response.b.a_2.aC(adInfo);
            appInfo.qG = com.kwad.sdk.core.response.b.a_2.au(adInfo);
            appInfo.qF = com.kwad.sdk.core.response.b.e.O(adTemplate)
                    ? com.kwad.sdk.core.response.b.a_2.cO(adInfo) : com.kwad.sdk.core.response.b.a_2.co(adInfo);
            String string;
            if (AdInfoHelper.matchesConfig(adTemplate,
                    RewardConfigs2.shouldCloseDirectly(AdInfoHelper.getAdInfo(adTemplate)))) {
                appInfo.zu = RewardConfigs2.getApkInfoButtonNumber();
                string = StringHelper.getString("");
            } else {
                appInfo.zu = AppConfigManager.getApkInfoButtonNumber();
                string = StringHelper.getString("");
            }
            appInfo.zv = string;
            appInfo.zt = com.kwad.sdk.core.response.b.d.ec(adTemplate);
            return appInfo;
        }

        public static String a(b appInfo) {
            return appInfo.qF;
        }

        public static String b(b appInfo) {
            return appInfo.appName;
        }

        public static String c(b appInfo) {
            return appInfo.qG;
        }

        public static float d(b appInfo) {
            return appInfo.zs;
        }

        public static List e(b appInfo) {
            return appInfo.zt;
        }

        public final String kq() {
            return String.format(zv, zu);
        }
    }
}
