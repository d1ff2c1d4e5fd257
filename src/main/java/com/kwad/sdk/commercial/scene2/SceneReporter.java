/*
 * Reports scene calls, scene errors and ad material checks as commercial events through
 * CommercialReporter, each at a 0.01 sample rate. Scene events take template params from the
 * scene's ad style and carry the method name, position id and llsid in a CommercialEventExtraInfo
 * message. reportAdMaterial inspects one ad template field by field and calls reportEvent once for
 * each failed check, so one template can produce several events. reportEvent and reportAction send
 * a CommercialEventInfo holding a check item, a check value and the template. The scene and
 * material methods catch any Throwable and pass it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.scene2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.IoUtils;

import app.download.core.StringHelper;

public final class SceneReporter {

    public static void reportScene(@Nullable SceneImpl scene, long llsid, String methodName) {
        // A null scene returns before anything is built, so no event is sent and no exception is
        // reported.
        if (scene == null) {
            return;
        }
        try {
            CommercialReporter.report(
                    CommercialEventBuilder.create()
                            .setCategory(StringHelper.getString(""))
                            .setSampleRate(0.01d)
                            .setTemplateParams(CommercialTemplateParams.fromAdStyle(scene.getAdStyle()))
                            .setTags(StringHelper.getString(""), StringHelper.getString(""))
                            .setMessage(CommercialEventExtraInfo.create()
                                    .setMethodName(methodName)
                                    .setPosId(scene.posId)
                                    .setLlsid(llsid)
                            )
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSceneError(@Nullable SceneImpl scene, long llsid, String methodName, String errorInfo) {
        // Same null rule as reportScene: no scene, no event.
        if (scene == null) {
            return;
        }
        try {
            // Same shape as reportScene, plus the error text and the fixed error code 100013.
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setCategory(StringHelper.getString(""))
                    .setSampleRate(0.01d)
                    .setTemplateParams(CommercialTemplateParams.fromAdStyle(scene.getAdStyle()))
                    .setTags(StringHelper.getString(""), StringHelper.getString(""))
                    .setMessage(CommercialEventExtraInfo.create()
                            .setMethodName(methodName)
                            .setErrorInfo(errorInfo)
                            .setErrorCode(100013)
                            .setPosId(scene.posId)
                            .setLlsid(llsid)
                    ));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Reports missing ids and invalid urls of the ad's operation and material.
     */
    public static void reportAdMaterial(@NonNull AdTemplate adTemplate) {
        String url;
        try {
            // Each check below is independent: a failing one reports and moves on, so later checks
            // still run. Example: llsid 0, operation type 2 with an invalid landing URL, and
            // feature type 3 with id 7 and an empty feature URL give three events.
            if (adTemplate.llsid == 0) {
                reportEvent(adTemplate, StringHelper.getString(""), "");
            }
            if (AdInfoHelper.getCreativeId(adTemplate) == 0) {
                reportEvent(adTemplate, StringHelper.getString(""), "");
            }
            // If getAdInfo returns null or adBaseInfo is null, the next line throws and the catch
            // ends the method; events already sent stay sent.
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            int operationType = adInfo.adBaseInfo.adOperationType;

            // Operation type 1 checks the download URL, type 2 checks the landing URL, and any
            // other type skips the URL check.
            if (operationType != 1) {
                if (operationType == 2) {
                    url = AdTemplateChecker.getLandingUrl(adInfo);
                    if (IoUtils.isInvalidUrl(url)) {
                        // The invalid URL itself is sent as the check value, as in the download
                        // branch.
                        reportEvent(adTemplate, StringHelper.getString(""), url);
                    }
                }
            } else {
                url = AdTemplateChecker.getDownloadUrl(adInfo);
                if (IoUtils.isInvalidUrl(url)) {
                    reportEvent(adTemplate, StringHelper.getString(""), url);
                }
            }
            AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdTemplateChecker.getMaterialFeature(adInfo);
            int featureType = materialFeature.featureType;
            String materialUrl = materialFeature.materialUrl;
            // Feature types 1 and 2 both check the material URL, type 3 checks the feature id and
            // feature URL, and other types report nothing.
            if (featureType != 1) {
                if (featureType != 2) {
                    if (featureType == 3) {
                        long featureId = AdTemplateChecker.getFeatureId(adInfo);
                        String featureUrl = AdTemplateChecker.getFeatureUrl(adInfo);
                        // A zero id is reported and the URL is then left unchecked; the URL is
                        // checked only when the id is non-zero.
                        if (featureId == 0) {
                            reportEvent(adTemplate, StringHelper.getString(""), "");
                        } else if (TextUtils.isEmpty(featureUrl)) {
                            // The value sent here is the empty or null featureUrl itself.
                            reportEvent(adTemplate, StringHelper.getString(""), featureUrl);
                        }
                    }
                } else if (IoUtils.isInvalidUrl(materialUrl)) {
                    reportEvent(adTemplate, StringHelper.getString(""), materialUrl);
                }
            } else if (IoUtils.isInvalidUrl(materialUrl)) {
                reportEvent(adTemplate, StringHelper.getString(""), materialUrl);
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * No try block: exceptions from building or sending reach the caller. reportAdMaterial catches
     * them; reportAction does not.
     */
    public static void reportEvent(AdTemplate adTemplate, String checkItem, String checkValue) {
        CommercialReporter.report(
                CommercialEventBuilder.create()
                        .setCategory(StringHelper.getString(""))
                        .setSampleRate(0.01d)
                        .setTemplateParams(CommercialTemplateParams.fromAdTemplate(adTemplate))
                        .setTags(StringHelper.getString(""), StringHelper.getString(""))
                        .setMessage(CommercialEventInfo.create()
                                .setCheckItem(checkItem)
                                .setCheckValue(checkValue)
                                .withAdTemplate(adTemplate)
                        )
        );
    }

    public static void reportAction(AdTemplate adTemplate, String checkValue) {
        // Goes through reportEvent with a fixed check item, so action reports share its category,
        // tags and 0.01 rate.
        reportEvent(adTemplate, StringHelper.getString(""), checkValue);
    }
}
