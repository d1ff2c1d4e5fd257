// Stand-in for the ad SDK's texts of an ad's app card (obfuscated names): the app's name, icon, score and description, and the install button's text in each download state
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;

public final class a_2 {
    private a_2() {
    }

    private static AdInfo.AdBaseInfo base(AdInfo adInfo) {
        return adInfo == null || adInfo.adBaseInfo == null ? new AdInfo.AdBaseInfo() : adInfo.adBaseInfo;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** The install button's text before the download: the ad's action text. */
    public static String aE(AdInfo adInfo) {
        return text(base(adInfo).adActionDescription);
    }

    /** The install button's text once the app is downloaded. */
    public static String cl(AdTemplate adTemplate) {
        return text(base(AdInfoHelper.getAdInfo(adTemplate)).installAppLabel);
    }

    /** The install button's text once the app is installed. */
    public static String ac(AdInfo adInfo) {
        return text(base(adInfo).openAppLabel);
    }

    /** The install button's text while downloading: the percent done. */
    public static String dn(int progress) {
        return progress + "%";
    }

    /** The install button's text while the download is paused: the percent done. */
    public static String do__3(int progress) {
        return dn(progress);
    }

    /** The app's real name. */
    public static String ax(AdInfo adInfo) {
        return text(base(adInfo).realAppName);
    }

    public static String av(AdInfo adInfo) {
        return text(base(adInfo).appName);
    }

    public static float aC(AdInfo adInfo) {
        return base(adInfo).appScore;
    }

    public static String au(AdInfo adInfo) {
        return text(base(adInfo).adDescription);
    }

    public static String co(AdInfo adInfo) {
        return text(base(adInfo).appIconUrl);
    }

    /** The icon for the alternate name; the ad model here holds one icon only. */
    public static String cO(AdInfo adInfo) {
        return co(adInfo);
    }
}
