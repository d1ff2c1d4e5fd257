/*
 * Loads the image for a splash creative and wraps it in a SplashResponse. loadWebAd returns an
 * immediate response without loading when the splash mode for the ad type is 4, fails with code 2
 * when there is no image source, and otherwise calls ImageLoadHelper.loadImage at the requested
 * width and height. The load listener maps success to a response carrying headers, cost time and
 * image size, and failure to code 2. A separate event listener sends an early partial response
 * through onLoaded when event type 3 arrives for an ad whose type is 3 or 4.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import com.bytedance.sdk.component.image.ImageListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.ImageLoadHelper;
import com.bytedance.sdk.openadsdk.core.appenv.MapValueUtils;
import com.bytedance.sdk.openadsdk.core.component.splash.base.common.SplashLoaderCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.loader.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResponse;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.media.ImageSource;
import com.bytedance.sdk.openadsdk.zw.tt;

import app.download.core.StringHelper;

public class SplashWebLoader implements SplashLoader {

    /**
     * Shared across loads; codeId and adModel are rewritten on each call.
     */
    private final SplashResult result = new SplashResult();

    @Override
    public void load(SplashLoadParams params, SplashLoaderCallback<SplashResponse, SplashResult> callback) {
        loadWebAd(params, callback);
    }

    /**
     * 加载网络创意
     *
     * @param params   load params
     * @param callback callback
     */
    private void loadWebAd(final SplashLoadParams params, final SplashLoaderCallback<SplashResponse, SplashResult> callback) {
        if (params == null || callback == null) {
            return;
        }

        result.setCodeId(params.getCodeId());
        result.setAdModel(params.getAdModel());

        // Splash mode 4 for this ad type skips image loading and answers at once with a non-video
        // response.
        if (SdkContext.getSettings().getSplashMode(params.getAdType()) == 4) {
            SplashResponse response = new SplashResponse(params.getAdModel(), params.getCodeId());
            response.setVideoAd(false);
            response.setSlotType(params.getSlotType());
            response.setSlotType(params.getCreativeType());
            callback.onSuccess(response);
            return;
        }

        ImageSource source = params.getImageSource();

        // Without an image source the load fails with code 2 and loading cleared.
        if (source == null) {
            result.setCode(2);
            result.setMessage(StringHelper.getString(""));
            result.setLoading(false);
            callback.onFailure(result);
            return;
        }

        LogManager.errorLog(StringHelper.getString(""), StringHelper.getString("") + params.getAdModel().getAdId());

        ImageLoadHelper.loadImage(source, params.getWidth(), params.getHeight(), new ImageLoadHelper.ImageLoadListener() {
            @Override
            public void onSuccess(AdLoadResult result, ImageResponse response) {
                // Here the result parameter is the image load result, which hides the shared
                // SplashResult field inside this method.
                SplashResponse splashResponse = new SplashResponse(result, params.getAdModel(), params.getCodeId());
                splashResponse.setVideoAd(false);
                splashResponse.setSlotType(params.getSlotType());
                splashResponse.setCreativeType(params.getCreativeType());
                // A null image response still succeeds, only without headers, cost time and image
                // size.
                if (response != null) {
                    splashResponse.setHeaders(response.getHeaders());
                    splashResponse.setCostTime(response.getCostTime());
                    // The header value is taken from the response headers through MapValueUtils.
                    splashResponse.setHeaderValue(MapValueUtils.getValue(response.getHeaders()));
                    if (response.getImageInfo() != null) {
                        splashResponse.setImageWidth(response.getImageInfo().getWidth());
                        splashResponse.setImageHeight(response.getImageInfo().getHeight());
                        splashResponse.setImageDensity(response.getImageInfo().getDensity());
                    }
                }
                callback.onSuccess(splashResponse);
            }

            @Override
            public void onFailure() {
                // Here result refers to the shared SplashResult field, since this method has no
                // parameter of that name.
                result.setCode(2);
                result.setMessage(StringHelper.getString(""));
                result.setLoading(false);
                callback.onFailure(result);
            }
        }, tt.tt(), 4, new ImageListener() {
            @ATSMethod(1)
            @Override
            public void onEvent(int type, Object data) {
                // Event type 3 for an ad of type 3 or 4 sends a response marked partial and not
                // complete through onLoaded.
                if (type == 3 && isVideoAd(params)) {
                    SplashResponse response = new SplashResponse(params.getAdModel(), params.getCodeId());
                    response.setVideoAd(false);
                    response.setSlotType(params.getSlotType());
                    response.setSlotType(params.getCreativeType());
                    response.setPartialLoad(true);
                    response.setLoadComplete(false);
                    callback.onLoaded(response);
                }
            }
        }, true);
    }

    /**
     * True only when the ad model's type is 3 or 4; null params or a null model give false.
     */
    private boolean isVideoAd(SplashLoadParams params) {
        if (params == null) {
            return false;
        }
        AdModel ad = params.getAdModel();
        if (ad == null) {
            return false;
        }
        int adType = ad.getAdType();
        return adType == 3 || adType == 4;
    }

}
