// Stand-in for the ad SDK's model SceneImpl: fields its parsers read and write
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.scene.URLPackage;

public class SceneImpl extends JsonParsable {
    public URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public AdLabelImpl mKsAdLabel;
    public SplashExtraDataImpl splashExtraData;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    /** The scene of an SDK ad request. */
    public static SceneImpl covert(com.kwad.sdk.api.KsScene ksScene) {
        SceneImpl scene = new SceneImpl();
        scene.posId = ksScene.posId;
        scene.width = ksScene.width;
        scene.adNum = ksScene.adNum;
        return scene;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdNum() {
        return adNum;
    }

    public long getPosId() {
        return posId;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    /** A copy of the scene, so that a request can change its style and count. */
    @Override
    public SceneImpl clone() {
        SceneImpl copy = new SceneImpl();
        copy.urlPackage = urlPackage;
        copy.posId = posId;
        copy.entryScene = entryScene;
        copy.adNum = adNum;
        copy.action = action;
        copy.width = width;
        copy.height = height;
        copy.adStyle = adStyle;
        copy.screenOrientation = screenOrientation;
        copy.mKsAdLabel = mKsAdLabel;
        copy.splashExtraData = splashExtraData;
        copy.nativeAdExtraData = nativeAdExtraData;
        copy.promoteId = promoteId;
        copy.comment = comment;
        copy.userCommRateBuying = userCommRateBuying;
        copy.userCommRateSharing = userCommRateSharing;
        copy.backUrl = backUrl;
        copy.bidResponse = bidResponse;
        copy.bidResponseV2 = bidResponseV2;
        return copy;
    }
}
