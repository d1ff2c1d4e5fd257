// Stand-in for the ad SDK's matrix info reader: the live reservation card info of a template's ad
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;

public final class b {
    public static AdMatrixInfo.MerchantLiveReservationInfo dt(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (adInfo != null && adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.merchantLiveReservationInfo != null) {
            return adInfo.adMatrixInfo.adDataV2.merchantLiveReservationInfo;
        }
        return new AdMatrixInfo.MerchantLiveReservationInfo();
    }
}
