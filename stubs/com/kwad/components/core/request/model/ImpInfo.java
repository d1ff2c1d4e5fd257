// Stand-in for the ad SDK's model ImpInfo: fields its parsers read and write
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.scene.URLPackage;

public class ImpInfo extends JsonParsable {
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public URLPackage urlPackage;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
    public com.kwad.sdk.internal.api.SceneImpl adScene;

    public ImpInfo() {
    }

    /** The request parameters of an ad scene. */
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl scene) {
        adScene = scene;
        if (scene != null) {
            posId = scene.posId;
            entryScene = scene.entryScene;
            adNum = scene.adNum;
            action = scene.action;
            width = scene.width;
            height = scene.height;
            adStyle = scene.adStyle;
            urlPackage = scene.urlPackage;
            promoteId = scene.promoteId;
            comment = scene.comment;
            backUrl = scene.backUrl;
            userCommRateBuying = scene.userCommRateBuying;
            userCommRateSharing = scene.userCommRateSharing;
            screenOrientation = scene.screenOrientation;
        }
    }
}
