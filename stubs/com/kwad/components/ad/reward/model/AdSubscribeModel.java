// Stand-in for the ad SDK's live subscribe card data: the advertiser's name and avatar, the ad's description and action text
package com.kwad.components.ad.reward.model;

import android.graphics.drawable.Drawable;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;

import java.util.List;

public final class AdSubscribeModel {
    private String title;
    private String description;
    private String buttonText;
    private String avatarUrl;
    private String followerText;
    private List<String> followerAvatars;

    public static AdSubscribeModel fromTemplate(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        AdSubscribeModel model = new AdSubscribeModel();
        if (adInfo.advertiserInfo != null) {
            model.title = adInfo.advertiserInfo.userName;
            model.avatarUrl = adInfo.advertiserInfo.portraitUrl;
        }
        if (adInfo.adBaseInfo != null) {
            model.description = adInfo.adBaseInfo.adDescription;
            model.buttonText = adInfo.adBaseInfo.adActionDescription;
        }
        return model;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Drawable getLogoPlaceholder() {
        return null;
    }

    public boolean hasFollowers() {
        return followerAvatars != null && !followerAvatars.isEmpty();
    }

    public String getFollowerText() {
        return followerText;
    }

    public List<String> getFollowerAvatars() {
        return followerAvatars;
    }
}
