/*
 * Reports scene-level commercial events built from a SceneImpl or an ad style. reportError is the
 * synchronous path: it builds the event on the caller's thread with a ratio of 1.0 and a mapped
 * error code. The scene methods build a CommercialCallInfo from scene values on the caller's
 * thread. They pass it to reportSceneAsync, which sends the CommercialReporter call to the shared
 * executor with a ratio of 0.001. Every method except reportSceneAsync catches throwables and
 * forwards them to ServiceProvider. reportSceneAsync lets a failing submit reach its caller.
 */
package com.kwad.sdk.commercial.scene;

import app.download.core.StringHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateParams;
import com.kwad.sdk.commercial.model.CommercialCallback;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

public final class SceneReporter {
    /**
     * The raw errorCodeRet goes through CommercialTemplateParams.mapErrorCode before it is stored.
     * The template params come from adStyle alone, because only an ad style is passed in.
     */
    public static void reportError(int adStyle, int errorCodeRet, String errorMessage, String action) {
        try {
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringHelper.getString(""))
                    .setRatio(1.0)
                    .setTemplateParams(CommercialTemplateParams.fromAdStyle(adStyle))
                    .setTags(StringHelper.getString(""), StringHelper.getString(""))
                    .setCallback(CommercialCallInfo.create()
                            .setCallType(StringHelper.getString(""))
                            .setAction(action)
                            .setErrorCode(CommercialTemplateParams.mapErrorCode(errorCodeRet))
                            .setErrorMsg(errorMessage)));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Takes the ad count from the argument instead of the scene and sets no position id, unlike
     * reportSceneBasic.
     */
    public static void reportScene(SceneImpl scene, int adNum) {
        try {
            reportSceneAsync(scene, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString(""))
                    .setAdNum(adNum));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * The callback is built before submission and is only read by the pool task. The try blocks in
     * the callers cover building the callback and submitting the task, not the report itself.
     */
    public static void reportSceneAsync(SceneImpl scene, CommercialCallback communCallback) {
        // reporting runs on the shared thread pool, not on the caller's thread
        GlobalThreadPools.getSharedExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Without this catch, a failing report would escape into the pool thread, outside
                // every caller's try block.
                try {
                    // scene.getAdStyle() is read here when the task runs, but the callers read
                    // adNum and posId before submission. A scene changed in between therefore
                    // produces an event with mixed values.
                    CommercialReporter.report(CommercialEventBuilder.create()
                            .setCategory(StringHelper.getString(""))
                            .setRatio(0.001)
                            .setTemplateParams(CommercialTemplateParams.fromAdStyle(scene.getAdStyle()))
                            .setTags(StringHelper.getString(""), StringHelper.getString(""))
                            .setCallback(communCallback));
                } catch (Throwable whoops) {
                    ServiceProvider.reportSdkCaughtException(whoops);
                }
            }
        });
    }

    /**
     * Reads the ad count and position id from the scene on the calling thread, before the task is
     * queued.
     */
    public static void reportSceneBasic(SceneImpl scene) {
        try {
            reportSceneAsync(scene, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString(""))
                    .setAdNum(scene.getAdNum())
                    .setPosId(scene.getPosId()));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Sends the same fields as reportSceneBasic, plus the given action type.
     */
    public static void reportSceneWithType(SceneImpl scene, String actionType) {
        try {
            reportSceneAsync(scene, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString(""))
                    .setAdNum(scene.getAdNum())
                    .setAction(actionType)
                    .setPosId(scene.getPosId()));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }

    /**
     * Adds both the action type and subId to the fields reportSceneBasic sends.
     */
    public static void reportSceneWithIds(SceneImpl scene, String actionType, String subId) {
        try {
            reportSceneAsync(scene, CommercialCallInfo.create()
                    .setCallType(StringHelper.getString(""))
                    .setAdNum(scene.getAdNum())
                    .setAction(actionType)
                    .setSubId(subId)
                    .setPosId(scene.getPosId()));
        } catch (Throwable whoops) {
            ServiceProvider.reportSdkCaughtException(whoops);
        }
    }
}
