/*
 * Handles a click on a video ad and turns it into an ad event. handle first posts the model's
 * action handler to the main thread. It then resolves a source key and, if one exists, gathers the
 * ad, callback, view, renderer data and registry parameters into one map. It also works out
 * whether the click may drive the video and sends the event through AdConfigManager. Whether the
 * click may drive the video depends on canHandleClick, which combines the ad's status code,
 * material validity, the video controller's state and a network rule from the slot settings.
 */
package com.bytedance.sdk.openadsdk.core.interaction.click.handler;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.component.extras.registry.ExtraParamsRegistry;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.core.CacheManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.adclick.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.interaction.click.EventCallback;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.tt.config.cache.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.tt.page.launch.PageLauncher;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class VideoClickHandler extends BaseClickHandler
{
    /**
     * Cached status code from AppEnvUtils; 0 means it has not been fetched yet.
     */
    public int adType;
    /**
     * Set from a one-time flag in the registry parameters; when true, canHandleClick refuses the
     * click.
     */
    public boolean finished;
    /**
     * Controller looked up from CacheManager by the ad's template id on each handle call; null
     * makes the ready and playing checks false.
     */
    public NativeVideoController videoController;

    @Override
    public int handle(final Map<String, Object> map, EventCallback eventCallback) {
        hasVideoView(this.ad.getVideoView());
        this.getSessionId();
        final ActionHandler actionHandler = this.adModel.getActionHandler();
        // The action handler runs later on the main thread, so it may run after the event below
        // has been sent.
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (actionHandler != null) {
                    actionHandler.perform(VideoClickHandler.this.view, VideoClickHandler.this.adModel.getSlotKey());
                }
            }
        });
        final Map<String, Object> params = this.adModel.getParams();
        String s = this.clickInfo.getSourceKey();
        // A blank source key falls back to a fixed key; if that is also blank, nothing is reported
        // and handle returns 0.
        if (TextUtils.isEmpty(s)) {
            s = StringHelper.getString("");
        }
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        params.put(StringHelper.getString(""), 1);
        params.put(StringHelper.getString(""), s);
        AppEnvUtils.registerRenderers();
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(StringHelper.getString(""), this.ad);
        hashMap.put(StringHelper.getString(""), eventCallback);
        hashMap.put(StringHelper.getString(""), this.clickInfo.getTrackingId());
        hashMap.put(StringHelper.getString(""), this.context);
        hashMap.put(StringHelper.getString(""), this.adModel.getTypeCode());
        hashMap.put(StringHelper.getString(""), this.adModel.getTag());
        hashMap.put(StringHelper.getString(""), this.view);
        // Buttons and text views with matching labels count as a forced video click
        boolean forceVideoAllowed = false;
        if (this.view instanceof TextView) {
            final CharSequence text = ((TextView)this.view).getText();
            forceVideoAllowed = text != null && (text.toString().contains(StringHelper.getString("")) || text.toString().contains(StringHelper.getString("")));
            // Button extends TextView, so any button ends up allowed, whatever its label.
            if (this.view instanceof Button) {
                forceVideoAllowed = true;
            }
        }
        hashMap.put(StringHelper.getString(""), forceVideoAllowed || this.clickInfo.isForceClick());
        hashMap.put(StringHelper.getString(""), map);
        final AdRenderer b1 = this.adModel.getRenderer();
        if (b1 != null) {
            hashMap.put(StringHelper.getString(""), b1);
            hashMap.put(StringHelper.getString(""), b1.getTrackingInfo());
            hashMap.putAll(b1.getExtras());
        }
        // The registry is keyed by the ad's hash code combined with its key.
        final Map<String, Object> params2 = ExtraParamsRegistry.getInstance().getParams(this.ad.hashCode() + this.ad.getKey());
        this.videoController = CacheManager.get(this.ad.getTemplateId(), NativeVideoController.class);
        // The flag is removed as it is read, so it affects only this call; a value that is not
        // Boolean leaves finished unchanged.
        final Object remove = params2.remove(StringHelper.getString(""));
        if (remove instanceof Boolean) {
            this.finished = (Boolean)remove;
        }
        // Computed after finished and videoController are updated, so both feed into the value
        // stored here.
        hashMap.put(StringHelper.getString(""), this.isClickAllowed());
        // Registry entries are added after the earlier values, so any of them with a matching key
        // replaces those values.
        hashMap.putAll(params2);
        hashMap.put(StringHelper.getString(""), false);
        hashMap.put(StringHelper.getString(""), this.adModel.isCompleted());
        hashMap.put(StringHelper.getString(""), this.adModel.getPlayOrder());
        final PageLauncher pageLauncher = new PageLauncher(this.ad, this.context, this.adModel.getTypeCode(), this.adModel.getTag());
        // The launcher fires once only when the click cannot drive the video and the ad plays
        // automatically.
        pageLauncher.setOneShot(!this.isClickAllowed() && this.adModel.isAutoPlay());
        pageLauncher.setFallbackEnabled(this.adModel.isFallback());
        hashMap.put(StringHelper.getString(""), false);
        pageLauncher.setExtras(hashMap);
        hashMap.put(StringHelper.getString(""), AppEnvUtils.activityTypeCode(pageLauncher.getActivityClass()));
        final boolean forceClick = this.clickInfo.isForceClick();
        hashMap.put(StringHelper.getString(""), forceClick);
        final HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
        AdConfigManager.sendAdEvent(this.ad, params, s, hashMap, this.adModel.getTypeCode(), hashMap2);
        this.buildAdModel();
        return 0;
    }
    
    private boolean isClickAllowed() {
        // A click drives the video only when canHandleClick passes, the clicked view holds a video
        // view, and playback has not completed.
        return this.canHandleClick() && this.hasVideoView(this.view) && !this.adModel.isCompleted();
    }
    
    /**
     * True for a NativeVideoTsView or any of six listed ids, checked on the view itself and then
     * recursively on every descendant; null gives false.
     */
    private boolean hasVideoView(final View view) {
        if (view == null) {
            return false;
        }
        if (view instanceof NativeVideoTsView) {
            return true;
        }
        if (view.getId() != 2114387961 && view.getId() != 2114387670 && view.getId() != 2114387957 && view.getId() != 2114387770 && view.getId() != 2114387692) {
            if (view.getId() == 2114387632) {
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup)view).getChildCount(); ++i) {
                    if (this.hasVideoView(((ViewGroup)view).getChildAt(i))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
    
    private boolean isDownloadAd() {
        // A download ad has ad type 1 and valid material.
        return this.ad != null && this.ad.getAdType() == 1 && AdMaterialUtils.isValid(this.ad);
    }
    
    private boolean isVideoFinished() {
        return this.finished;
    }
    
    private boolean canHandleClick() {
        if (this.ad == null) {
            return false;
        }
        if (this.isVideoFinished()) {
            return false;
        }
        if (!AdMaterialUtils.isValid(this.ad)) {
            return false;
        }
        // The status code is fetched once and cached; a fetched value of 0 causes a new fetch on
        // the next call.
        if (this.adType == 0) {
            this.adType = AppEnvUtils.getAdStatusCode(this.ad);
        }
        final boolean videoReady = this.isVideoReady();
        this.checkPermission();
        final boolean videoPlaying = this.isVideoPlaying();
        // Example: with status 5, a download ad, a network allowed by checkPermission, and a video
        // neither ready nor playing, the click is refused. Otherwise only statuses 1, 2 and 5
        // pass.
        if (this.adType == 5 && this.isDownloadAd() && this.checkPermission() && !videoReady && !videoPlaying) {
            return false;
        }
        final int adType = this.adType;
        return adType == 1 || adType == 2 || adType == 5;
    }
    
    public boolean isVideoPlaying() {
        return this.videoController != null && this.videoController.isPlaying();
    }
    
    /**
     * Maps the slot level for the ad's type code to a network rule. Level 1 needs Wi-Fi. Level 2
     * accepts 4G, Wi-Fi or 5G, and level 5 accepts Wi-Fi or 5G. Level 3 never passes, and any
     * other level always does. A null ad passes.
     */
    public boolean checkPermission() {
        if (this.ad == null) {
            return true;
        }
        final int typeCode = AppEnvUtils.getAdTypeCode(this.ad);
        final int adSwitch = SdkContext.settings().getSlotLevel(typeCode);
        switch (adSwitch) {
            case 1: {
                return DeviceUtils.isWifi(this.context);
            }
            case 2: {
                return DeviceUtils.is4G(this.context) || DeviceUtils.isWifi(this.context) || DeviceUtils.is5G(this.context);
            }
            case 5: {
                return DeviceUtils.isWifi(this.context) || DeviceUtils.is5G(this.context);
            }
            case 3: {
                return false;
            }
            default: {
                return true;
            }
        }
    }
    
    public boolean isVideoReady() {
        return this.videoController != null && this.videoController.isReady();
    }
}
